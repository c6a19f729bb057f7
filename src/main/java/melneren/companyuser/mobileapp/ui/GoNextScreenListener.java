/*
 * Dialog listener whose OK click sends the stored IntroActivity to the main screen or the
 * password-change screen, chosen by the stored what value; both fields must be set before the
 * click.
 */
package melneren.companyuser.mobileapp.ui;

import melneren.companyuser.mobileapp.custom.CustomDialogListener;

/**
 * 확인 시 지정된 다음 화면으로 이동하는 리스너
 */
class GoNextScreenListener implements CustomDialogListener
{
	IntroActivity.HANDLER_REQUEST_WHAT what;
	IntroActivity activity;

	@Override
	public void onOkClickListener()
	{
		switch (what) {
			case GO_NEXT_SCREEN:
				activity.goMainActivity();
				break;
			case GO_PW_CHANGE:
				activity.goPWChangeActivity();
				break;
			default:
				break;
		}
	}

	@Override
	public void onCancelClickListener()
	{
	}

	@Override
	public void onCenterClickListener()
	{
	}
}
