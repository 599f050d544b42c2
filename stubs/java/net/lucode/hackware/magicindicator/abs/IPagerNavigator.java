// Stand-in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator.abs): the view a
// MagicIndicator hosts and passes the pager's scroll events to.
package net.lucode.hackware.magicindicator.abs;

/**
 * Declares no onDetachFromMagicIndicator or notifyDataSetChanged, unlike MagicIndicator's, which
 * has both.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
