/*
 * One response shape serves four different calls. Each list is bound to its own JSON key, so this
 * single class can parse the download, upload, delete and detail-download results. Gson fills only
 * the lists whose keys appear in the reply and leaves the rest null, so callers must read the
 * getter that matches the call they made.
 */
package com.lanrano.alerto_sos.sos.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmergencyNumberResponse {
    @SerializedName("DownloadEmergencyNumberResult")
    private List<EmergencyNumber> emergencyNumbers;

    /**
     * The numbered fields map by key, not by order: 1 is the upload result, 2 the delete result
     * and 3 the detail download.
     */
    @SerializedName("UploadEmergencyNumberDetailsResult")
    private List<EmergencyNumber> emergencyNumbers1;

    @SerializedName("DeleteEmergencyNumberResult")
    private List<EmergencyNumber> emergencyNumbers2;

    @SerializedName("DownloadEmergencyDetailsResult")
    private List<EmergencyNumber> emergencyNumbers3;

    public List<EmergencyNumber> getEmergencyNumbers3() {
        return emergencyNumbers3;
    }

    public void setEmergencyNumbers3(List<EmergencyNumber> emergencyNumbers3) {
        this.emergencyNumbers3 = emergencyNumbers3;
    }

    public List<EmergencyNumber> getEmergencyNumbers() { return emergencyNumbers; }

    public void setEmergencyNumbers(List<EmergencyNumber> emergencyNumbers) {
        this.emergencyNumbers = emergencyNumbers;
    }

    public List<EmergencyNumber> getEmergencyNumbers1() {
        return emergencyNumbers1;
    }

    public void setEmergencyNumbers1(List<EmergencyNumber> emergencyNumbers1) {
        this.emergencyNumbers1 = emergencyNumbers1;
    }

    public List<EmergencyNumber> getEmergencyNumbers2() {
        return emergencyNumbers2;
    }

    public void setEmergencyNumbers2(List<EmergencyNumber> emergencyNumbers2) {
        this.emergencyNumbers2 = emergencyNumbers2;
    }
}
