/*
 * Keeps one integer credit balance and its creation time in a private SharedPreferences file, and
 * expires them against a cutoff time taken from the app config. Every read first checks the cutoff
 * and wipes the file once it has passed, so updateCredit works on whatever balance survives that
 * check.
 */
package com.fenlanix.media.videoplatform.usecase.credit;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fenlanix.media.videoplatform.usecase.config.AppConfigManager;

import java.text.SimpleDateFormat;
import java.util.Date;

class UserCreditRepositoryImpl implements UserCreditRepository {
    private final Context context;

    private static final String CREDIT_CREATION_TIME = "credit.creation.time";
    private static final String CURRENT_USER_CREDIT = "current.user.credit";
    private static final String MY_PREFS_NAME = "com.fenlanix.media.videoplatform.user.credit";
    private final AppConfigManager appConfigManager;

    UserCreditRepositoryImpl(Context context, AppConfigManager appConfigManager) {
        this.context = context;
        this.appConfigManager = appConfigManager;
    }

    @Override
    public void updateCredit(int value) {
        // Reading first may clear an expired balance, in which case the addition starts from zero.
        UserCredit userCredit = retrieveCredit();
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Stamps the creation time only for the first credit written to an empty or cleared file.
        if (userCredit.getCreditCreationTime() == 0) {
            editor.putLong(CREDIT_CREATION_TIME, new Date(System.currentTimeMillis()).getTime());
        }

        // Adds to the stored balance: a stored 5 and a value of -2 writes 3. apply() saves
        // asynchronously.
        editor.putInt(CURRENT_USER_CREDIT, userCredit.getUserCreditValue() + value);
        editor.apply();
    }

    @Override
    public UserCredit retrieveCredit() {
        deleteUserCreditIfExpired();
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        int userCreditValue = prefs.getInt(CURRENT_USER_CREDIT, 0);
        long creditCreationTime = prefs.getLong(CREDIT_CREATION_TIME, 0);
        return new UserCredit(userCreditValue, creditCreationTime, retrieveCreditExpiryDateString());
    }


    private void clearUserCredit() {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the reads that follow in retrieveCredit see the
        // cleared file.
        prefs.edit().clear().commit();
    }

    private void deleteUserCreditIfExpired() {

        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        long creditCreationTime = prefs.getLong(CREDIT_CREATION_TIME, 0);

        long creditExpiryTime = retrieveCreditExpiryDateTimeStamp();

        long currentTimestamp = System.currentTimeMillis();

        // Wipes only when now is past the cutoff and the credit was created before it, so credit
        // created after the cutoff is kept. With nothing stored, the creation time reads 0, so the
        // empty file is cleared on every read once the cutoff has passed.
        if (currentTimestamp > creditExpiryTime && creditCreationTime < creditExpiryTime) {
            Log.i("Hasosa", "User credit expires, now deleting it ...");
            clearUserCredit();
        } else {
            Log.d("Hasosa", "User credit DOES NOT expire yet or it is already re-created, DOING NOTHING ...");
        }
    }

    private String retrieveCreditExpiryDateString() {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        long creditCreationTime = prefs.getLong(CREDIT_CREATION_TIME, 0);
        long creditExpiryTime = appConfigManager.appConfigModel().creditExpiryTime();
        String expiryDateString;

        // Shows --- when the configured cutoff equals this constant or the credit was created
        // after the cutoff; otherwise it formats the cutoff as MM/dd/yyyy in the default time
        // zone.
        if (creditExpiryTime == 93063938400000L || creditCreationTime > creditExpiryTime) {

            expiryDateString = "---";
        } else {
            Date creditExpiryDate = new Date(creditExpiryTime);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            expiryDateString = simpleDateFormat.format(creditExpiryDate);
        }

        return expiryDateString;
    }

    private long retrieveCreditExpiryDateTimeStamp() {
        return appConfigManager.appConfigModel().creditExpiryTime();
    }
}
