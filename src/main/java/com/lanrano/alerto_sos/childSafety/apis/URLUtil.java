package com.lanrano.alerto_sos.childSafety.apis;

/**
 * Addresses of the child-safety operations on the app's service. BASE_URL ends with the services
 * folder, so callers append "NeedlyService.svc/<Operation>".
 */
public class URLUtil {
    public static final String BASE_URL = "https://api.alpha-host.example/web_Services/";

    public static final String URL_UPLOAD_USAGE_STAT = BASE_URL + "NeedlyService.svc/UploadUsageStatisticseDetails";
    public static final String URL_UPLOAD_CHILD_CONTROL = BASE_URL + "NeedlyService.svc/UploadStudentAppWiseTimeControlDetails";
    public static final String URL_UPLOAD_CHILD_STATUS = BASE_URL + "NeedlyService.svc/UpdateParentDetails";
    public static final String URL_UPLOAD_PARENT_DATA_NEW = BASE_URL + "NeedlyService.svc/UploadParentDetailInfo_v2";
    /**
     * The child's mobile number is appended as it is.
     */
    public static final String URL_DOWNLOAD_PARENT_DATA = BASE_URL + "NeedlyService.svc/DownloadChildMobile?ChildMobileNo=";
}
