package com.ralvomex.enterprise.bean;

/**
 * Reply of a user update: the user's info after the change.
 */
public class UpdateUserBean {

    private UserInfoBean UserInfo;

    public UserInfoBean getUserInfo() {
        return UserInfo;
    }

    public static class UserInfoBean {
        private String PhotoImgUrl;

        public String getPhotoImgUrl() {
            return PhotoImgUrl;
        }
    }
}
