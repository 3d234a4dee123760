/*
 * Collects an account holder, an organization and a card number from three text fields and posts
 * them, with the logged-in user's id, as an INSERT_ACCOUNT request. All three fields share one
 * text listener, which enables the submit button once each field holds text. A click checks the
 * fields again before copying them into the reused UserPayAccountVo and sending. Response events
 * are routed by request action: success shows the server message and closes the screen, while
 * failure shows the message and leaves the form open.
 */
package com.seldevo.chiyu.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.user.bean.vo.UserPayAccountVo;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.Map;

/**
 * 功能 :插入账户
 */

public class InsertAccountActivity extends BaseActivity implements View.OnClickListener,TextWatcher{
    private EditText userAccountEdit,insertOrgEdit,insertNumberEdit;
    private Button insert_withdraw_deposit_btn;
    /**
     * Created once in initData and reused on every click, so each submit overwrites the previous
     * card, organization and holder values.
     */
    private  UserPayAccountVo userPayAccountVo;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_insert_account);

    }

    @Override
    protected void initView() {
        setTitleText(getString(R.string.lab_insert_in_account));
        userAccountEdit= (EditText) findViewById(R.id.userAccountEdit);
        insertOrgEdit= (EditText) findViewById(R.id.insertOrgEdit);
        insertNumberEdit= (EditText) findViewById(R.id.insertNumberEdit);
        insert_withdraw_deposit_btn= (Button) findViewById(R.id.insert_withdraw_deposit_btn);
        insert_withdraw_deposit_btn.setOnClickListener(this);
        // One listener serves all three fields, so an edit in any of them re-runs the check in
        // afterTextChanged over all three.
        userAccountEdit.addTextChangedListener(this);
        insertOrgEdit.addTextChangedListener(this);
        insertNumberEdit.addTextChangedListener(this);

    }

    @Override
    protected void initData() {
        userPayAccountVo=new UserPayAccountVo();
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==insert_withdraw_deposit_btn.getId()){
            // TextUtils.isEmpty only tests length, so a field holding just spaces passes and is
            // sent as typed.
            if (!TextUtils.isEmpty(userAccountEdit.getText())&&
                    !TextUtils.isEmpty(insertOrgEdit.getText())&&
                    !TextUtils.isEmpty(insertNumberEdit.getText())){
                userPayAccountVo.setAccountCard(insertNumberEdit.getText().toString());
                userPayAccountVo.setAccountOrg(insertOrgEdit.getText().toString());
                userPayAccountVo.setAccountUser(userAccountEdit.getText().toString());
                insertPayMoney(userPayAccountVo);
            }else{
                showLongToast(getString(R.string.lab_message_incomplete));
            }
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when every field has at least one character; this method
        // never disables it.
        if(userAccountEdit.length()>0&&insertOrgEdit.length()>0&&insertNumberEdit.length()>0)
        {
            insert_withdraw_deposit_btn.setEnabled(true);
        }
    }

    /**
     * 添加收款信息(银行等)
     */
    private void insertPayMoney(UserPayAccountVo payAccount) {
        Map<String, Object> param = SignUtils.getParameters();
        // Requires BaseApplication.user to be set, since its user id is read here without a null
        // check.
        param.put("userAccount.userId",BaseApplication.user.getUserId());
        param.put("userAccount.accountCard",payAccount.getAccountCard());
        param.put("userAccount.accountOrg",payAccount.getAccountOrg());
        param.put("userAccount.accountUser",payAccount.getAccountUser());
        // The map is stored on the INSERT_ACCOUNT constant before sending, so sendPostRequest
        // reads these parameters from that action.
        RequestAction.INSERT_ACCOUNT.parameter.setParameters(param);
        sendPostRequest(RequestAction.INSERT_ACCOUNT);
    }

    /**
     * 成功处理
     *
     * @param responseSuccess
     */
    public void onEventMainThread(ResponseSuccess responseSuccess) {
        // Only INSERT_ACCOUNT events are handled; events for any other action fall through with no
        // effect.
        switch (responseSuccess.getRequestAction()) {
            case INSERT_ACCOUNT:
                showLongToast(responseSuccess.getMessage());
                finish();
                break;
        }
    }

    /**
     * 失败处理
     *
     * @param responseFailure
     */
    public void onEventMainThread(ResponseFailure responseFailure) {

        switch (responseFailure.getRequestAction()) {
            case INSERT_ACCOUNT:
                showLongToast(responseFailure.getMessage());
                break;

        }
    }
}
