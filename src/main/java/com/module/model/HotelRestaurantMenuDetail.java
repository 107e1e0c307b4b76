/*
 * Holds one restaurant menu item as parsed from JSON by Gson: a string id, title, description and
 * image, a list of Cover objects from HotelServiceV2 and a list of product labels. Each private
 * field is filled from the JSON key in its @SerializedName and is read or replaced through plain
 * getters and setters. The Parcelable wrapper reaches these same fields by name.
 */
package com.module.model;

import com.module.model.HotelServiceV2.Cover;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotelRestaurantMenuDetail{

    @Expose
    @SerializedName("cover")
    private List<Cover> cover = null;
    @Expose
    @SerializedName("img")
    private String img;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("list_product_label")
    private List<ListProductLabel> listProductLabel = null;
    @Expose
    @SerializedName("title")
    private String title;

    public List<Cover> getCover() {
        return cover;
    }

    public void setCover(List<Cover> cover) {
        this.cover = cover;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ListProductLabel> getListProductLabel() {
        return listProductLabel;
    }

    public void setListProductLabel(List<ListProductLabel> listProductLabel) {
        this.listProductLabel = listProductLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A product label whose labelName is read from the JSON key label_type; its id is a boxed
     * Integer, so a missing id stays null.
     */
    public static class ListProductLabel {

        @Expose
        @SerializedName("label_type")
        private String labelName;

        @Expose
        @SerializedName("id")
        private Integer id;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }



    }
}
