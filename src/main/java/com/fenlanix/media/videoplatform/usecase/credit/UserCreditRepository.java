package com.fenlanix.media.videoplatform.usecase.credit;

public interface UserCreditRepository {
    /**
     * Adds value to the current credit.
     */
    void updateCredit(int value);

    /**
     * Expired credit is cleared before it is read.
     */
    UserCredit retrieveCredit();
}
