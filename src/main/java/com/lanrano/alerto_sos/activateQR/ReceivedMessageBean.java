/*
 * Plain public-field record for one received message, with every value, including the coordinates
 * and date, held as a string.
 */
package com.lanrano.alerto_sos.activateQR;

public class ReceivedMessageBean {

  public String id;
  public String couponCode;
  public String selfiePhotoPath;
  public String photoPath;
  public String message;
  public String latitude;
  public String longitude;
  public String ipAddress;
  public String macAddress;
  public String createdDate;
  public String scratchCode;
}
