package com.lanrano.alerto_sos.qrcodegeneration.apis;

/**
 * Returned via SyncCallback after each sync cycle.
 */
public class SyncResult {
    public final boolean success;
    public final int unitsInserted;
    /**
     * QRSyncService passes its updated count here.
     */
    public final int unitsSkipped;
    public final int linksInserted;
    /**
     * QRSyncService passes its updated link count here.
     */
    public final int linksSkipped;
    public final String errorMessage;

    /** Successful sync with counts */
    public SyncResult(int unitsInserted, int unitsSkipped, int linksInserted, int linksSkipped) {
        this.success         = true;
        this.unitsInserted   = unitsInserted;
        this.unitsSkipped    = unitsSkipped;
        this.linksInserted   = linksInserted;
        this.linksSkipped    = linksSkipped;
        this.errorMessage    = null;
    }

    /** Error sync */
    public SyncResult(String errorMessage) {
        // In the error form all counts are zero, so callers should check success before reading
        // them.
        this.success      = false;
        this.unitsInserted = 0;
        this.unitsSkipped  = 0;
        this.linksInserted = 0;
        this.linksSkipped  = 0;
        this.errorMessage  = errorMessage;
    }

    public String summary() {
        if (!success) return "Sync failed: " + errorMessage;
        // Inserts and updates are both counted here, so a run that only updated rows is reported
        // as synced.
        if (unitsInserted == 0 && linksInserted == 0 && unitsSkipped == 0 && linksSkipped == 0)
            return "Already up to date";
        return "Synced: +" + unitsInserted + " units, +" + linksInserted + " QR links";
    }
}
