// Compile-only stand-in for appcompat's menu item implementation as the material library's internal menu views call it; never runs.
package m;

public class m_2 {
    public void setChecked(boolean checked) {
    }
}
