package app.songs;

import java.util.List;

/**
 * The input must be a List; any other type throws ClassCastException.
 */
public final class ListMapperK implements n.o.o {

    @Override
    public Object call(Object obj) {
        return n.d_2.a((List) obj);
    }
}
