package com.fenlanix.media.videoplatform.ui.credit.di;

import com.fenlanix.media.videoplatform.ui.credit.UserCreditFragment;

import dagger.Subcomponent;

/**
 * Injects the credit page. Bindings not in UserCreditUIModule come from the parent component.
 */
@Subcomponent(modules = {UserCreditUIModule.class})
public interface UserCreditUIComponent {

    void inject(UserCreditFragment userCreditFragment);
}
