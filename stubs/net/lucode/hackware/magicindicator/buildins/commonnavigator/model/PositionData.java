// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator): the bounds of one title, given to the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
}
