/*
 * Holds a nickname, a photo image URL and a mobile number as mutable strings, each with a getter
 * and setter, and toString prints all three.
 */
package com.ralvomex.enterprise.event;

public class AvatarSynEvent {
    private String NickName;
    private String PhotoImgUrl;
    private String Mobile;

    public AvatarSynEvent(String nickName, String photoImgUrl, String mobile) {
        NickName = nickName;
        PhotoImgUrl = photoImgUrl;
        Mobile = mobile;
    }

    /**
     * Leaves Mobile null, so getMobile returns null and toString shows Mobile='null'.
     */
    public AvatarSynEvent(String nickName, String photoImgUrl) {
        NickName = nickName;
        PhotoImgUrl = photoImgUrl;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getPhotoImgUrl() {
        return PhotoImgUrl;
    }

    public void setPhotoImgUrl(String photoImgUrl) {
        PhotoImgUrl = photoImgUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        return "AvatarSynEvent{" +
                "NickName='" + NickName + '\'' +
                ", PhotoImgUrl='" + PhotoImgUrl + '\'' +
                ", Mobile='" + Mobile + '\'' +
                '}';
    }
}
