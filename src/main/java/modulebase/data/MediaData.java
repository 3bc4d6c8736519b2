package modulebase.data;

/**
 * Row of table "MEDIA_DATA" (MediaDataDao). No caller reads any of its columns; only the key is
 * kept.
 */
public class MediaData {

    private Long id;

    public MediaData(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
