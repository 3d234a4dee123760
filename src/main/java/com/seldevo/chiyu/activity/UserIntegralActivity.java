/*
 * Shows the signed-in user's points total in a list header, with a paged list of point changes
 * below it. Each GET_USER_INTEGRAL_RECORD request carries currentPageNum: onRefresh resets it to
 * 1, and onLoadMore raises it before sending. A success on page 1 first clears the old rows, then
 * updates the total and appends the page's records to data. onRequestCompleted then redraws the
 * list after both success and failure. initItemData renders each record with a sign and a colour
 * chosen by its record type.
 */
package com.seldevo.chiyu.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseListActivity;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.integral.bean.vo.IntegralUpdateRecord;
import com.seldevo.chiyu.bean.user.bean.vo.UserIntegralRecordVo;
import com.seldevo.chiyu.http.StatusCode;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class UserIntegralActivity extends BaseListActivity {
    /**
     * Page sent with the next request. It starts at 1, is raised by onLoadMore, and is lowered
     * again after a failed load-more so a later scroll retries the same page.
     */
    private int currentPageNum = 1;
    private View headerView;
    private IntegralUpdateRecord integralUpdateRecord;
    private TextView tv_user_integral;
    /**
     * The pattern "0" prints no fraction digits, so the rounded total shows as a plain integer.
     */
    private DecimalFormat decimalFormat=new DecimalFormat("0");
    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_user_balance);
    }

    @Override
    protected void initData() {
        reLoad();
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.lab_my_points);
        // The points header is inflated against recyclerView without being attached, so
        // setNormalHeader can place it. tv_user_integral is kept so that later responses can
        // update the total.
        headerView = inflate(R.layout.layout_user_integral_header, recyclerView, false);
        tv_user_integral = (TextView) headerView.findViewById(R.id.tv_user_integral);
        setNormalHeader(headerView);
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        super.onRequestSuccess(success);
        switch (success.getRequestAction()) {
            case GET_USER_INTEGRAL_RECORD:
                if (currentPageNum == 1) {
                    //到第一页的时候其他数据重新获取
                    clearAllData();
                }
                // A null total shows "0". Otherwise the total is rounded to the nearest whole
                // number, so 12.6 becomes 13 and is shown as "13".
                integralUpdateRecord = (IntegralUpdateRecord) success.getResultContent();
                if (integralUpdateRecord.getUserIntegral() == null) {
                    tv_user_integral.setText("0");
                } else {
                    tv_user_integral.setText(decimalFormat.format(Math.round(integralUpdateRecord.getUserIntegral())));
                }
                List<UserIntegralRecordVo> userIntegralRecordList = integralUpdateRecord.getUserIntegralRecordList();
                // A null or empty record list adds nothing, and the rows already loaded from
                // earlier pages stay.
                if (userIntegralRecordList != null && userIntegralRecordList.size() > 0) {
                    data.addAll(userIntegralRecordList);
                }
                break;
        }
    }

    @Override
    protected boolean isEnableEmptyView() {
        return false;
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        super.onRequestFailure(failure);
        switch (failure.getRequestAction()) {
            case GET_USER_INTEGRAL_RECORD:
                // NOT_MORE_DATA leaves currentPageNum where it is and empties the list on page 1.
                // Any other failure past page 1 steps the page back by one, so the next load-more
                // asks for that page again.
                if (failure.getStatusCode() == StatusCode.NOT_MORE_DATA) {
                    if (currentPageNum == 1) {
                        clearAllData();
                    }
                    // The header text is read back and parsed as a number, and a zero value is
                    // rewritten as "0".
                    Double integral = Double.parseDouble(tv_user_integral.getText().toString());
                    if (integral == 0) {
                        tv_user_integral.setText("0");
                    }
                } else if (currentPageNum > 1) {
                    currentPageNum--;
                }
                break;

        }
    }

    @Override
    public void onRequestCompleted(ResponseComplete complete) {
        super.onRequestCompleted(complete);
        switch (complete.getRequestAction()) {
            case GET_USER_INTEGRAL_RECORD:
                // Runs after both success and failure, so the list is redrawn once per request
                // whatever the result.
                notifyDataChange();
                break;
        }
    }

    /**
     * userId comes from BaseApplication.user, so a signed-in user must be set before this runs.
     */
    private void getUserIntegralRecord() {
        Map<String, Object> params = RequestAction.GET_USER_INTEGRAL_RECORD.parameter.getParameters();
        params.put("userId", BaseApplication.user.getUserId());
        params.put("pageNum", currentPageNum);
        sendPostRequest(RequestAction.GET_USER_INTEGRAL_RECORD);
    }

    @Override
    public void reLoad() {
        // Shows the loading state and requests currentPageNum as it stands. Unlike onRefresh, it
        // does not reset the page to 1.
        emptyLoading();
        getUserIntegralRecord();
    }

    @Override
    protected void initItemData(BaseViewHolder holder, int position) {
        UserBalanceViewHolder viewHolder = (UserBalanceViewHolder) holder;
        UserIntegralRecordVo userIntegralRecord =  (UserIntegralRecordVo) data.get(position);
        String pre;
        // Record type 0 is shown as a gain, with a plus sign and the income colour. Every other
        // type gets a minus sign and the balance colour, so type 1 with 5.4 points shows "-5".
        if(userIntegralRecord.getRecordType() == 0){
            pre = "+";
            viewHolder.tv_balance_change_count.setTextColor(getResources().getColor(R.color.text_general_income_color));
        }else{
            pre = "-";
            viewHolder.tv_balance_change_count.setTextColor(getResources().getColor(R.color.text_general_balance_color));
        }
        viewHolder.tv_balance_change_reason.setText(userIntegralRecord.getRecordWhy());
        viewHolder.tv_balance_change_count.setText(pre + Math.round(userIntegralRecord.getRecordIntegral()));
        viewHolder.tv_balance_change_time.setText(userIntegralRecord.getCreateTime());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        currentPageNum = 1;
        getUserIntegralRecord();
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        super.onLoadMore(itemsCount, maxLastVisiblePosition);
        // The page is raised before sending, and onRequestFailure undoes this for any error other
        // than NOT_MORE_DATA.
        currentPageNum++;
        getUserIntegralRecord();
    }

    @Override
    protected RecyclerView.ViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Returns a holder for the header_balance_record layout. UserBalanceHeaderViewHolder binds
        // no views from it.
        View header = inflate(R.layout.header_balance_record, parent, false);
        return new UserBalanceHeaderViewHolder(header);
    }

    @Override
    protected void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindHeaderViewHolder(holder, position);
    }

    @Override
    protected boolean isEnableLoadMore() {
        return true;
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, int type) {
        return new UserBalanceViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutResId(int type) {
        return R.layout.layout_in_out_record;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    class UserBalanceHeaderViewHolder extends BaseViewHolder {
        public UserBalanceHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View itemView) {

        }
    }

    class UserBalanceViewHolder extends BaseViewHolder {
        /**
         * Views of one record row, looked up in initItemView from the layout_in_out_record item
         * layout.
         */
        TextView tv_balance_change_reason, tv_balance_change_count, tv_balance_change_time;

        public UserBalanceViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View itemView) {
            tv_balance_change_reason = (TextView) itemView
                    .findViewById(R.id.tv_balance_change_reason);
            tv_balance_change_count = (TextView) itemView
                    .findViewById(R.id.tv_balance_change_count);
            tv_balance_change_time = (TextView) itemView
                    .findViewById(R.id.tv_balance_change_time);
        }
    }
}
