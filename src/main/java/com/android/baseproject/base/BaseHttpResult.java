package com.android.baseproject.base;

import com.google.gson.annotations.SerializedName;

/**
 * The server's reply envelope: {"State":0,"Errmsg":"","ErrCode":"","Data":{...}}. State 0 is
 * success; any other State carries the message to show in Errmsg and an optional ErrCode (e.g.
 * "NoLogin").
 */
public class BaseHttpResult<T> {

  @SerializedName("State") private int StatusCode;
  @SerializedName("Errmsg") private String Msg;
  @SerializedName("ErrCode") private String ErrCode;
  @SerializedName("Data") private T Data;

  public int getStatusCode() {
    return StatusCode;
  }

  public String getMsg() {
    return Msg;
  }

  public String getErrCode() {
    return ErrCode;
  }

  public T getData() {
    return Data;
  }
}
