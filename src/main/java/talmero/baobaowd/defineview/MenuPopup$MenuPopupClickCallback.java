package talmero.baobaowd.defineview;

public interface MenuPopup$MenuPopupClickCallback {
	public void handleFavorOnClick();

	public void handleSwitchPageOnClick();

	/**
	 * type is 2 to 6, the share codes listed in MenuPopup.handleOnClick.
	 */
	public void handleShareOnClick(int type);
}
