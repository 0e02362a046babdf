/*
 * Pairs a User with its Talent so both travel together. The constructor and setters store the
 * given references as they are, null included.
 */
package talmero.baobaowd.data;

public class TalentDTO {
	private User user;
	
	private Talent talent;

	public TalentDTO(User user, Talent talent) {
		super();
		this.user = user;
		this.talent = talent;
	}

	public Talent getTalent() {
		return talent;
	}

	public User getUser() {
		return user;
	}

	public void setTalent(Talent talent) {
		this.talent = talent;
	}

	public void setUser(User user) {
		this.user = user;
	}
}
