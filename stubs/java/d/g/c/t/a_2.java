// Stand-in for the FirebaseRemoteConfig success listener the code adds after putting fetched configs
// into the activated cache (updateAbtWithActivatedExperiments). The stand-in has no A/B experiments to
// update.
package d.g.c.t;

import d.g.b.b.m.OnSuccessListener;
import d.g.c.t.m.f_2;

public class a_2 implements OnSuccessListener<f_2> {
    public final c_2 remoteConfig;

    public a_2(c_2 remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void a(f_2 activated) {
    }
}
