package com.fenlanix.media.videoplatform.usecase.credit;

/**
 * The user's credit as read from the repository.
 */
public class UserCredit {
    private final int userCreditValue;
    /**
     * 0 when no credit has been added since the last clear.
     */
    private final long creditCreationTime;
    /**
     * Formatted for display; "---" when the credit does not expire.
     */
    private final String creditExpiryDate;

    public UserCredit(int userCreditValue, long creditCreationTime, String creditExpiryDate) {
        this.userCreditValue = userCreditValue;
        this.creditCreationTime = creditCreationTime;
        this.creditExpiryDate = creditExpiryDate;
    }

    public int getUserCreditValue() {
        return userCreditValue;
    }

    public long getCreditCreationTime() {
        return creditCreationTime;
    }

    public String getCreditExpiryDate() {
        return creditExpiryDate;
    }
}
