package app.model;

/**
 * Only the id is stored, so equality depends on the id alone.
 */
public class SongKey {
    public long id;

    public SongKey(long id, String lyrics, String coverUrl) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        // Two keys are equal exactly when their ids match. The lyrics and coverUrl passed to the
        // constructor take no part.
        return obj != null && obj instanceof SongKey && ((SongKey) obj).id == this.id;
    }

    @Override
    public int hashCode() {
        // From the id alone, as equals, so equal keys meet in a hash set or map.
        return Long.valueOf(id).hashCode();
    }
}
