/*
 * Menu entry with id, name, picture and parent id. Both ids start at 0, and the four-argument
 * constructor sets every field.
 */
package talmero.baobaowd.entity;

/**
 * 菜单
 * @className Menu
 */
public class Menu {
	public Long cateId=0l;
	public String name;
	public String pic;
	public Long parentId=0l;

	public Menu(){
		
	}
	public Menu(Long cateId, String name, String pic, Long parentId) {
		super();
		this.cateId = cateId;
		this.name = name;
		this.pic = pic;
		this.parentId = parentId;
		this.name=name;
	}
}
