// Compile-only stand-in for an internal class of the Google Mobile Ads SDK; never runs.
package P1;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.kd;

import java.util.Set;

import org.json.JSONObject;

public class I_2 {
    public final Object a = new Object();
    public SharedPreferences f;
    public SharedPreferences.Editor g;
    public boolean h_2;
    public boolean w;
    public String i;
    public boolean k;
    public boolean x;
    public String j;
    public int t;
    public kd p;
    public long q;
    public int s;
    public long r;
    public Set<String> u;
    public String y;
    public int D;
    public int E;
    public long F;
    public String z;
    public boolean A;
    public String B;
    public String C;
    public String l;
    public String n;
    public String m;
    public int o;
    public JSONObject v;

    public void q() {
    }
}
