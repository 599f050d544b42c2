/*
 * Models one home section as a name string and a list of GameBaseVoListDTO game entries. Each
 * entry holds plain strings for id, app type, name, main image, member logo, package name and
 * priviLinGameType, plus a nested AppLibraryVO object. No field is checked or derived, and unset
 * values stay null, so callers must handle a missing list or a missing appLibrary.
 */
package com.brivofen.kuka.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One home section: its name and its games.
 */
public class HomeGameListBean implements Serializable {
    private String furnishName;
    /**
     * Null when unset, not an empty list, and setGameBaseVoList keeps the given reference as it
     * is.
     */
    private List<GameBaseVoListDTO> gameBaseVoList;

    public String getFurnishName() {
        return furnishName;
    }

    public void setFurnishName(String furnishName) {
        this.furnishName = furnishName;
    }

    public List<GameBaseVoListDTO> getGameBaseVoList() {
        return gameBaseVoList;
    }

    public void setGameBaseVoList(List<GameBaseVoListDTO> gameBaseVoList) {
        this.gameBaseVoList = gameBaseVoList;
    }

    public static class GameBaseVoListDTO implements Serializable {
        private String id;
        /**
         * A string, not a number, so any comparison on it is a text comparison.
         */
        private String appType;
        private String gameName;
        private String gameMainImg;
        private String memberLogo;
        /**
         * Stored exactly as given, and nothing here checks it.
         */
        private String packageName;
        private String priviLinGameType;
        /**
         * A nested object that is null when unset and is held by reference, not copied.
         */
        private AppLibraryVO appLibrary;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAppType() {
            return appType;
        }

        public void setAppType(String appType) {
            this.appType = appType;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getGameMainImg() {
            return gameMainImg;
        }

        public void setGameMainImg(String gameMainImg) {
            this.gameMainImg = gameMainImg;
        }

        public String getMemberLogo() {
            return memberLogo;
        }

        public void setMemberLogo(String memberLogo) {
            this.memberLogo = memberLogo;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getPriviLinGameType() {
            return priviLinGameType;
        }

        public void setPriviLinGameType(String priviLinGameType) {
            this.priviLinGameType = priviLinGameType;
        }

        public AppLibraryVO getAppLibrary() {
            return appLibrary;
        }

        public void setAppLibrary(AppLibraryVO appLibrary) {
            this.appLibrary = appLibrary;
        }
    }
}
