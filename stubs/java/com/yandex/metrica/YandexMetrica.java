// Stand-in for com.yandex.metrica.YandexMetrica (AppMetrica 3.x). No analytics service: activate and
// enableActivityAutoTracking accept their calls and do nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public final class YandexMetrica {
    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
    }

    public static void enableActivityAutoTracking(Application application) {
    }
}
