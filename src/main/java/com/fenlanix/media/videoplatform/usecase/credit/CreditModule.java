/*
 * Supplies the user credit repository by building the SharedPreferences-backed implementation from
 * a context and the app config.
 */
package com.fenlanix.media.videoplatform.usecase.credit;

import android.content.Context;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

public class CreditModule {

    UserCreditRepository provideUserCreditManager(Context context,AppConfigManager appConfigManager){
        return new UserCreditRepositoryImpl(context,appConfigManager);
    }
}
