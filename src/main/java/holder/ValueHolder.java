/*
 * Gson binding class: the JSON results member deserializes into value.
 */
package holder;

import com.google.gson.annotations.SerializedName;

public class ValueHolder<T> {
    @SerializedName("results")
    public T value;
}
