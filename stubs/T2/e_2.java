// Compile-only stand-in for an internal class of the material components library (a navigation bar item view); never runs.
package T2;

public interface e_2 {
    m.m_2 getItemData();
}
