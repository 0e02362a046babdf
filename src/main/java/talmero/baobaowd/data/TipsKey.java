/*
 * Holds one tip key: its id, its display name and a group id.
 */
package talmero.baobaowd.data;

public class TipsKey {
    private Integer keyId;
    
    private String name;
    
    private Integer groupId;
    
    public TipsKey(){}
    
    /**
     * Stores name without trimming, unlike setName, and leaves groupId null.
     */
    public TipsKey(Integer keyId, String name){
    	this.keyId = keyId;
    	this.name = name;
    }

    public Integer getKeyId() {
        return keyId;
    }

    public void setKeyId(Integer keyId) {
        this.keyId = keyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}
