package cn.jzvd;

/**
 * One cover medium (picture or video) of a detail screen, as kept in VideoStore for the
 * full-screen player.
 */
public class JZDataSource {

    private String url;
    private String thumbnailUrl;
    private String mediaType;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
