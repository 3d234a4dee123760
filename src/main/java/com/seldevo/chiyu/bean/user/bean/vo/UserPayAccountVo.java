/*
 * Withdrawal account holder with getters and setters for card number, bank and holder. The setters
 * do no checks, so any string, including null, is stored as given.
 */
package com.seldevo.chiyu.bean.user.bean.vo;

/**
 * 提现账户: 卡号, 开户行, 持卡人
 */
public class UserPayAccountVo {
    private String accountCard;
    private String accountOrg;
    private String accountUser;

    public String getAccountCard() {
        return accountCard;
    }

    public void setAccountCard(String accountCard) {
        this.accountCard = accountCard;
    }

    public String getAccountOrg() {
        return accountOrg;
    }

    public void setAccountOrg(String accountOrg) {
        this.accountOrg = accountOrg;
    }

    public String getAccountUser() {
        return accountUser;
    }

    public void setAccountUser(String accountUser) {
        this.accountUser = accountUser;
    }
}
