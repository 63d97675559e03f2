package com.velrarex.wallet.business.tabdapp.dapphistory.bean;

import java.util.Objects;

/**
 * A DApp as the history and favourite lists keep it. Two beans are the same DApp when their id and
 * home URL match. The selected flag is screen state (edit mode) and is never stored.
 */
public class DAppDataBean {

    private int id;
    private String name;
    private String homeUrl;
    private String imageUrl;
    private String slogan;
    private int classifyId;
    private int isAnonymous;
    private int isWhite;
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHomeUrl() {
        return homeUrl;
    }

    public void setHomeUrl(String homeUrl) {
        this.homeUrl = homeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(int classifyId) {
        this.classifyId = classifyId;
    }

    /** 2 means the DApp is opened without the wallet's account. */
    public int getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(int isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public int getIsWhite() {
        return isWhite;
    }

    public void setIsWhite(int isWhite) {
        this.isWhite = isWhite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DAppDataBean)) {
            return false;
        }
        DAppDataBean other = (DAppDataBean) o;
        return id == other.id && Objects.equals(homeUrl, other.homeUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, homeUrl);
    }
}
