/*
 * Describes a named group of TipsKey entries with a numeric group id. Fields start null and are
 * filled through setters, which store the list reference as given.
 */
package talmero.baobaowd.data;

import java.util.List;

public class TipsGroup {
private Integer groupId;
    
    private String name;
    
    private List<TipsKey> tipsKeyBaseDTOList;

    public Integer getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    public List<TipsKey> getTipsKeyBaseDTOList() {
        return tipsKeyBaseDTOList;
    }
    
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    /**
     * Trims whitespace, so " Sleep " is stored as "Sleep"; null stays null.
     */
    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setTipsKeyBaseDTOList(
            List<TipsKey> tipsKeyBaseDTOList) {
        this.tipsKeyBaseDTOList = tipsKeyBaseDTOList;
    }
}
