/*
 * Checks UserCreditRepositoryImpl's running credit total and its expiry. The expiry comes from the
 * CREDIT_EXPIRY_TIME setting, given here as a FirebaseRemoteConfig default in epoch milliseconds.
 * The repository works over the application context and an AppConfigManager built through the
 * module factories.
 */
package com.fenlanix.media.videoplatform.usecase.credit;

import android.content.Context;

import com.fenlanix.media.videoplatform.AppHost;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule;
import com.fenlanix.media.videoplatform.usecase.analytics.AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory;
import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;
import com.fenlanix.media.videoplatform.usecase.config.ConfigModule;
import com.fenlanix.media.videoplatform.usecase.config.ConfigModule_ProvideAppConfigManagerFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserCreditRepositoryImplTest {

    private UserCreditRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        AppHost.install();
        repository = new UserCreditRepositoryImpl(RuntimeEnvironment.getApplication(), appConfigManager());
    }

    @Test
    public void neverExpiringCreditAddsUpAndShowsNoExpiryDate() {
        repository.updateCredit(1);
        // Updates add to the stored total: 1 and then 2 give 3.
        repository.updateCredit(2);

        UserCredit credit = repository.retrieveCredit();
        assertEquals(3, credit.getUserCreditValue());
        // With no expiry configured, the expiry date reads "---".
        assertEquals("---", credit.getCreditExpiryDate());
    }

    @Test
    public void creditIsClearedOnReadOnceItsExpiryHasPassed() throws Exception {
        // The expiry is set one second from now. The value is cast to Object because setDefaults
        // takes a Map<String, Object>.
        long expiry = System.currentTimeMillis() + 1000;
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("CREDIT_EXPIRY_TIME", (Object) expiry));
        repository.updateCredit(2);
        // The shown date is the expiry formatted as MM/dd/yyyy in the default time zone.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date(expiry)), repository.retrieveCredit().getCreditExpiryDate());

        // This class does not instrument the usecase package, so the repository sees the real
        // clock. The test therefore waits in real time until the expiry has strictly passed.
        while (System.currentTimeMillis() <= expiry) {
            Thread.sleep(50);
        }
        // Reading the credit after its expiry gives 0.
        assertEquals(0, repository.retrieveCredit().getUserCreditValue());

        // Credit earned after the expiry is kept, and shows no expiry date.
        repository.updateCredit(1);
        UserCredit credit = repository.retrieveCredit();
        assertEquals(1, credit.getUserCreditValue());
        assertEquals("---", credit.getCreditExpiryDate());
    }

    private static AppConfigManager appConfigManager() {
        Context context = RuntimeEnvironment.getApplication();
        return ConfigModule_ProvideAppConfigManagerFactory.create(new ConfigModule(),
                AnalyticsModule_ProvideFirebaseAnalyticsManagerFactory.create(new AnalyticsModule(), () -> context)).get();
    }
}
