/*
 * Expands an emitted List into an Observable of its individual elements.
 */
package app.songs;

import java.util.List;

public final class ListMapperD implements rx.functions.Func1 {
    @Override
    public Object call(Object obj) {
        return rx.Observable.from((List) obj);
    }
}
