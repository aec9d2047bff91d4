/*
 * Holds four lists of GeoFenceBean, one for each spot operation result: download by circle and
 * creator, upload, download, and delete. Each field has its own getter and setter pair, and
 * nothing links one list to another.
 */
package com.lanrano.alerto_sos.community.module;

import com.lanrano.alerto_sos.circle.geofence.GeoFenceBean;

import java.util.List;

public class UploadCircleSpotResoponce {

    /**
     * All four fields stay null until set, so a caller must check before iterating.
     */
    private List<GeoFenceBean> DownLoadCirclespotsByCircleIdANDCreatedByResult;
    private List<GeoFenceBean>UploadCircleSpotsResult;
    private List<GeoFenceBean>DownLoadCirclespotsResult;
    private List<GeoFenceBean>DeleteCircleSpotsResult;

    public List<GeoFenceBean> getDownLoadCirclespotsByCircleIdANDCreatedByResult() {
        return DownLoadCirclespotsByCircleIdANDCreatedByResult;
    }

    public void setDownLoadCirclespotsByCircleIdANDCreatedByResult(List<GeoFenceBean> downLoadCirclespotsByCircleIdANDCreatedByResult) {
        DownLoadCirclespotsByCircleIdANDCreatedByResult = downLoadCirclespotsByCircleIdANDCreatedByResult;
    }

    /**
     * The get and set names here differ from the field they touch: this pair reads and writes
     * UploadCircleSpotsResult.
     */
    public List<GeoFenceBean> getUploadGeoFenceBeanResult() {
        return UploadCircleSpotsResult;
    }

    public void setUploadGeoFenceBeanResult(List<GeoFenceBean> uploadGeoFenceBeanResult) {
        UploadCircleSpotsResult = uploadGeoFenceBeanResult;
    }

    /**
     * This pair reads and writes DownLoadCirclespotsResult, despite the details in its name.
     */
    public List<GeoFenceBean> getDownloadGeoFenceBeandetailsResult() {
        return DownLoadCirclespotsResult;
    }

    public void setDownloadGeoFenceBeandetailsResult(List<GeoFenceBean> downloadGeoFenceBeandetailsResult) {
        DownLoadCirclespotsResult = downloadGeoFenceBeandetailsResult;
    }

    public List<GeoFenceBean> getDeleteCircleSpotsResult() {
        return DeleteCircleSpotsResult;
    }

    public void setDeleteCircleSpotsResult(List<GeoFenceBean> deleteCircleSpotsResult) {
        DeleteCircleSpotsResult = deleteCircleSpotsResult;
    }


}
