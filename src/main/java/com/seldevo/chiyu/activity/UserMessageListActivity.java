/*
 * Lists the signed-in user's messages page by page, each row with a swipe-to-delete button and a
 * tap action. requestData posts selectAllUserNews for currentPageNum. A success on page 1 clears
 * the list before appending, and onRequestCompleted redraws it. Deleting asks for confirmation and
 * posts updateUserNewsDel; a success then reloads from page 1, and a failure shows the message and
 * refreshes. Tapping a row opens a screen chosen by the message's newsType.
 */
package com.seldevo.chiyu.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.seldevo.chiyu.R;
import com.seldevo.chiyu.activity.base.BaseListActivity;
import com.seldevo.chiyu.adapter.base.BaseViewHolder;
import com.seldevo.chiyu.application.BaseApplication;
import com.seldevo.chiyu.bean.MessageVo;
import com.seldevo.chiyu.http.entity.RequestAction;
import com.seldevo.chiyu.http.entity.ResponseComplete;
import com.seldevo.chiyu.http.entity.ResponseFailure;
import com.seldevo.chiyu.http.entity.ResponseSuccess;
import com.seldevo.chiyu.utils.SignUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.tencent.android.tpush.XGPushConfig;

import java.util.List;
import java.util.Map;

public class UserMessageListActivity extends BaseListActivity {
    /**
     * Page number sent by requestData. onRefresh and reLoad reset it to 1, and onLoadMore raises
     * it.
     */
    private int currentPageNum = 1;
    /**
     * Request code checked in onActivityResult, where a RESULT_OK result under it reloads the
     * list.
     */
    private final int code_isCollect = 10;

    @Override
    protected void setContentView() {
        // Turns on debug output of the XG push library before the layout is set.
        XGPushConfig.enableDebug(this, true);
        setContentView(R.layout.activity_user_commodity_collect);
    }

    @Override
    protected void initView() {
        super.initView();
        // Attaches the empty-state view to the list.
        bindEmptyView(recyclerView);
    }

    @Override
    protected void initData() {
        reLoad();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page, so the success handler clears the old rows before adding the
        // new ones.
        currentPageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore(int itemsCount, int maxLastVisiblePosition) {
        super.onLoadMore(itemsCount, maxLastVisiblePosition);
        // Raised before the request. A failed selectAllUserNews steps it back, so the next
        // load-more asks for the same page.
        currentPageNum++;
        requestData();
    }

    @Override
    public void reLoad() {
        emptyLoading();
        currentPageNum = 1;
        requestData();
    }

    private void requestData() {
        Map<String, Object> params = SignUtils.getParameters();
        // userId comes from BaseApplication.user, so a signed-in user is required.
        params.put("userNews.userId", BaseApplication.user.getUserId());
        params.put("pageNum", currentPageNum);
        RequestAction.selectAllUserNews.parameter.setParameters(params);
        sendPostRequest(RequestAction.selectAllUserNews);
    }

    @Override
    public void onRequestSuccess(ResponseSuccess success) {
        switch (success.getRequestAction()) {
            case selectAllUserNews:
                // Ends the empty-state loading that reLoad started.
                emptyLoadSuccess();
                if (currentPageNum == 1) {
                    clearAllData();
                }
                // The result is cast to a list of MessageVo without a check, and addAll appends it
                // after any rows from earlier pages.
                List<MessageVo> messages = (List<MessageVo>) success.getResultContent();
                addAll(messages);
                break;
            case updateUserNewsDel:
                // A successful delete reloads from page 1 with the loading state, so the removed
                // message disappears.
                reLoad();
                break;
        }
    }

    @Override
    public void onRequestFailure(ResponseFailure failure) {
        switch (failure.getRequestAction()) {
            case selectAllUserNews:
                if (currentPageNum > 1) {
                    // Undoes the increment from onLoadMore, so the same page is requested again.
                    currentPageNum--;
                }
                break;
            case updateUserNewsDel:
                showShortToast(failure.getMessage());
                // After a failed delete, the list is refreshed from page 1.
                onRefresh();
                break;
        }
    }

    @Override
    public void onRequestCompleted(ResponseComplete complete) {
        switch (complete.getRequestAction()) {
            case selectAllUserNews:
                // Runs for both success and failure of a page request, so the list is redrawn
                // either way.
                notifyDataChange();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case code_isCollect:
                    reLoad();
                    break;
            }
        }
    }

    @Override
    protected BaseViewHolder getViewHolder(View itemView, int type) {
        return new ViewHolder(itemView);
    }

    @Override
    protected int getItemLayoutResId(int type) {
        return R.layout.layout_message_item;
    }

    @Override
    protected void initItemData(BaseViewHolder holder, int position) {
        MessageVo message = (MessageVo) data.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // newsType 0 gets the logistics icon, while type 2 and every other type get the coupon
        // icon.
        if (message.getNewsType() == 0) {
            viewHolder.ivImage.setBackgroundResource(R.drawable.ic_wuliu_message);
        } else if (message.getNewsType() == 2) {
            viewHolder.ivImage.setBackgroundResource(R.drawable.ic_youhui_message);
        } else {
            viewHolder.ivImage.setBackgroundResource(R.drawable.ic_youhui_message);
        }
        viewHolder.tvName.setText(message.getNewsTitle());
        viewHolder.tvTime.setText(message.getCreateTime());
        // Both listeners are created on each bind and capture this row's message, so a recycled
        // holder acts on the message it now shows.
        viewHolder.btnDelete.setOnClickListener(new deleteMessage(message));
        viewHolder.rela_message.setOnClickListener(new onClickItem(message));
    }

    /**
     * Left empty because taps are handled by the onClickItem listener that initItemData sets on
     * rela_message for each row.
     */
    @Override
    protected void onItemClick(RecyclerView parent, View itemView, int position) {
    }

    class ViewHolder extends BaseViewHolder {
        TextView tvName, tvTime;
        ImageView ivImage;
        Button btnDelete;
        SwipeMenuLayout mSwipeMenuLayout;
        RelativeLayout rela_message;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initItemView(View itemView) {
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            btnDelete = (Button) itemView.findViewById(R.id.btnDelete);
            rela_message = (RelativeLayout) itemView.findViewById(R.id.rela_message);
            mSwipeMenuLayout = (SwipeMenuLayout) itemView.findViewById(R.id.mSwipeMenuLayout);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife to this activity after the base onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delete handler for one message, built on NoDoubleClickListener. It only opens a confirmation
     * dialog, and the request goes out when the positive button is pressed.
     */
    class deleteMessage extends NoDoubleClickListener {
        private MessageVo messageVo;

        public deleteMessage(MessageVo messageVo) {
            this.messageVo = messageVo;
        }

        @Override
        protected void onNoDoubleClick(View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(UserMessageListActivity.this);
            builder.setTitle("确定删除这条消息吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int position) {
                    // Sends the message id and the user id. The result comes back in
                    // onRequestSuccess or onRequestFailure under updateUserNewsDel.
                    Map<String, Object> parameters = SignUtils.getParameters();
                    parameters.put("userNews.newsId", messageVo.getNewsId());
                    parameters.put("userNews.userId", BaseApplication.user.getUserId());
                    RequestAction.updateUserNewsDel.parameter.setParameters(parameters);
                    sendPostRequest(RequestAction.updateUserNewsDel);

                }
            });
            // The negative button has no listener, so it only closes the dialog.
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    private class onClickItem implements View.OnClickListener {
        MessageVo messageVo;

        public onClickItem(MessageVo messageVo) {
            this.messageVo = messageVo;
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // relationId is passed as postId, but only newsType 0 uses the bundle. Type 2 opens
            // coupons without it, and other types do nothing.
            bundle.putString("postId", messageVo.getRelationId());
            if (messageVo.getNewsType() == 0) {
                startActivity(OrderLogisticsInfoActivity.class, bundle);
            } else if (messageVo.getNewsType() == 2) {
                startActivity(UserCouponsActivity.class);
            }

        }
    }
}
