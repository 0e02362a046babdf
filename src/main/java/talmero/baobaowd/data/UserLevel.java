/*
 * Holds a user's level figures: the current level, the user's W count, and the W counts for the
 * current and next level. Each value can be read and set, and the class checks nothing between
 * them.
 */
package talmero.baobaowd.data;

/**
 * 用户等级参数
 */
public class UserLevel {

    /**
     * Each field starts at 0, so a getter returns null only after a setter was given null, and
     * unboxing that null throws.
     */
    private Integer curLevel = 0; // 用户当前等级
    private Integer userW = 0; // 用户W数
    private Integer curLevelW = 0; // 用户当前等级需要W数
    private Integer nextLevelW = 0; // 用户下一级等级需要W数

    public Integer getCurLevel() {
        return curLevel;
    }

    public Integer getCurLevelW() {
        return curLevelW;
    }

    public Integer getNextLevelW() {
        return nextLevelW;
    }

    public Integer getUserW() {
        return userW;
    }

    public void setCurLevel(Integer curLevel) {
        this.curLevel = curLevel;
    }

    public void setCurLevelW(Integer curLevelW) {
        this.curLevelW = curLevelW;
    }

    public void setNextLevelW(Integer nextLevelW) {
        this.nextLevelW = nextLevelW;
    }

    public void setUserW(Integer userW) {
        this.userW = userW;
    }
}
