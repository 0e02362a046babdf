/*
 * Click listener for subject rows whose onClick body is empty, so a tap triggers nothing here.
 */
package talmero.baobaowd.adapter;

import android.view.View;

final class SubjectClickListener implements View.OnClickListener
{
	final SubjectAdapter adapter;
	SubjectClickListener(SubjectAdapter adapter)
	{
		this.adapter=adapter;
	}
	@Override
	public final void onClick(View view) {
	}
}
