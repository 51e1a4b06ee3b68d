// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator): a tab title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Lacks onEnter and onLeave, which the library calls during a swipe.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
