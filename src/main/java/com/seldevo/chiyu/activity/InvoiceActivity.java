/*
 * Gathers qualification details for an order and submits them with the order number and current
 * user as an addQualified request. Details are a name, phone and address, plus tax number, bank
 * and bank account for a company. A radio group switches between company (qualifiedType 1, the
 * default) and person (0), hiding the three company-only fields for a person. The confirm button
 * goes through NoDoubleClickListener to commitAudit, which checks the required fields before
 * sending. On success the screen returns RESULT_OK to its caller and closes; on failure it shows
 * the server message.
 */
package com.seldevo.chiyu.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseActivity;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.LogUtils;
import com.seldevo.chiyu.utils.SignUtils;

import java.util.Map;

/**
 * 功能 :资质审核
 */
public class InvoiceActivity extends BaseActivity {
    EditText etInvoiceName;
    EditText et_invoice_number;
    EditText et_invoice_phone;
    EditText et_invoice_back;
    EditText et_invoice_card_number;
    RadioGroup rgInvoice;
    RadioButton rbInvoiceCompany;
    RadioButton rbInvoicePerson;
    EditText etInvoiceAddress;
    Button btnUserRegisterConfirm;
    /**
     * Read from the launch extras in initView; falls back to an empty string, which is then sent
     * unchanged.
     */
    private String orderNo;
    // 0：个人，1 公司
    private int qualifiedType = 1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.layout_invoice);

    }

    @Override
    protected void initView() {

        orderNo = getString("orderNo", "");

        etInvoiceName = (EditText) findViewById(R.id.et_invoice_name);
        et_invoice_number = (EditText) findViewById(R.id.et_invoice_number);
        et_invoice_phone = (EditText) findViewById(R.id.et_invoice_phone);
        rbInvoiceCompany = (RadioButton) findViewById(R.id.rb_invoice_company);
        rbInvoicePerson = (RadioButton) findViewById(R.id.rb_invoice_person);
        etInvoiceAddress = (EditText) findViewById(R.id.et_invoice_address);
        et_invoice_back = (EditText) findViewById(R.id.et_invoice_back);
        et_invoice_card_number = (EditText) findViewById(R.id.et_invoice_card_number);
        btnUserRegisterConfirm = (Button) findViewById(R.id.btn_user_register_confirm);
        rgInvoice = (RadioGroup) findViewById(R.id.rg_invoice);


    }

    @Override
    protected void initData() {
        // Listeners are attached in initData because they need the views that initView has already
        // looked up.
        btnUserRegisterConfirm.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                commitAudit();
            }
        });
        rgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: checking rb_invoice_person sets qualifiedType to 0 and hides the tax
                // number, bank and card number fields; checking the company button sets 1 and
                // shows them again.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_invoice_company:
                        qualifiedType = 1;
                        LogUtils.d(qualifiedType + "");
                        et_invoice_number.setVisibility(View.VISIBLE);
                        et_invoice_back.setVisibility(View.VISIBLE);
                        et_invoice_card_number.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_invoice_person:
                        qualifiedType = 0;
                        LogUtils.d(qualifiedType + "");
                        et_invoice_number.setVisibility(View.GONE);
                        et_invoice_back.setVisibility(View.GONE);
                        et_invoice_card_number.setVisibility(View.GONE);

                        break;
                }
            }
        });
    }

    private void commitAudit() {
        String etInvoiceNameStr = etInvoiceName.getText().toString().trim();
        String etInvoiceNumberStr = et_invoice_number.getText().toString().trim();
        String etInvoicePhoneStr = et_invoice_phone.getText().toString().trim();
        String etInvoiceAddressStr = etInvoiceAddress.getText().toString().trim();
        String etInvoiceBackStr = et_invoice_back.getText().toString().trim();
        String etInvoiceCardNumberStr = et_invoice_card_number.getText().toString().trim();
        // Checks run in the order address, name, phone, and only the first missing field gets a
        // toast. Tax number, bank and bank account are never checked. Hidden fields keep their
        // text, which is still sent.
        if (TextUtils.isEmpty(etInvoiceAddressStr)) {
            showShortToast("收件地址不能为空");
        } else if (TextUtils.isEmpty(etInvoiceNameStr)) {
            showShortToast("个人/公司名称不能为空");
        } else if (TextUtils.isEmpty(etInvoicePhoneStr)) {
            showShortToast("个人/公司电话不能为空");
        } else {
            Map<String, Object> parameters = SignUtils.getParameters();
            parameters.put("orderQualified.orderNo", orderNo);
            parameters.put("orderQualified.userId", BaseApplication.user.getUserId());
            parameters.put("orderQualified.qualifiedName", etInvoiceNameStr);
            // Sent as the int 0 or 1 set by the radio group, not as a string.
            parameters.put("orderQualified.qualifiedType", qualifiedType);
            parameters.put("orderQualified.address", etInvoiceAddressStr);
            parameters.put("orderQualified.dutyNum", etInvoiceNumberStr);
            parameters.put("orderQualified.telephoneNum", etInvoicePhoneStr);
            parameters.put("orderQualified.bank", etInvoiceBackStr);
            parameters.put("orderQualified.bankAccount", etInvoiceCardNumberStr);

            RequestAction.addQualified.parameter.setParameters(parameters);
            sendPostRequest(RequestAction.addQualified);
        }
    }

    @Override
    public void onRequestSuccess(ResponseSuccess responseSuccess) {
        // The base handling runs first, before this screen reacts to its own action.
        super.onRequestSuccess(responseSuccess);

        switch (responseSuccess.getRequestAction()) {
            case addQualified:
                showShortToast(responseSuccess.getMessage());
                // RESULT_OK tells a caller that started this screen for a result that the
                // qualification was saved.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure responseFailure) {
        super.onRequestFailure(responseFailure);

        switch (responseFailure.getRequestAction()) {
            case addQualified:
                showShortToast(responseFailure.getMessage());
                break;
        }
    }
}
