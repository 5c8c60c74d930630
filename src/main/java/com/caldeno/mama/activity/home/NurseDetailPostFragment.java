/*
 * Shows the community posts tied to one nurse id in a list, and acts on handler messages to toggle
 * a post, open its detail screen or cast a vote. newInstance stores the nurse id and details in
 * plain fields. Only the id and the post total are written to the saved state, so after recreation
 * nurseDetails is null and savedPostCount stands in for the total. onCreateView binds the list,
 * builds the adapter with the fragment's handler and calls loadPosts. loadPosts replaces postList
 * with the fetched posts. onDestroyView releases the bindings.
 */
package com.caldeno.mama.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alidao.mama.R;
import com.caldeno.mama.BaseFragment;
import com.caldeno.mama.activity.community.CommunityPostDetailsActivity;
import com.caldeno.mama.activity.community.CommunityQuestionDetailsActivity;
import com.caldeno.mama.adapter.CommunityPostListAdapter;
import com.caldeno.mama.api.NetWorks;
import com.caldeno.mama.bean.CommunityPost;
import com.caldeno.mama.bean.CommunityVoteProject;
import com.caldeno.mama.bean.NurseDetails;
import com.caldeno.mama.widget.MyListview;

import java.util.ArrayList;
import java.util.List;

import retrofit2.converter.gson.BaseSubscriber;

public class NurseDetailPostFragment extends BaseFragment {
    @BindView(R.id.lvList)
    MyListview lvList;

    private CommunityPostListAdapter postAdapter;
     /**
      * Starts as an empty list in each onCreateView and is replaced whole by each successful load,
      * so a failed first load shows nothing.
      */
     List<CommunityPost> postList;
    private NurseDetails nurseDetails;
    private String listKey = "";
    private int nurseId;
    /**
     * Stays null unless the restored bundle carried "postAllAmount".
     */
    private Integer savedPostCount;

    public void setNurseId(int nurseId){
        this.nurseId = nurseId;
    }

    public void setNurseDetails(NurseDetails nurseDetails){
        this.nurseDetails = nurseDetails;
    }


    /**
     * The values live only in fields; when the system recreates the fragment, only what
     * onSaveInstanceState wrote comes back.
     */
    public static NurseDetailPostFragment newInstance(int nurseId,NurseDetails nurseDetails){
        NurseDetailPostFragment nurseDetailPostFragment = new NurseDetailPostFragment();
        nurseDetailPostFragment.setNurseId(nurseId);
        nurseDetailPostFragment.setNurseDetails(nurseDetails);
        return nurseDetailPostFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null on first creation; the total is read only if its key exists, so
        // savedPostCount otherwise remains null.
        if (savedInstanceState != null) {
            nurseId = savedInstanceState.getInt("nurseId");
            if (savedInstanceState.containsKey("postAllAmount"))
                savedPostCount = savedInstanceState.getInt("postAllAmount");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("nurseId", nurseId);
        // Live details win, else the restored count; for a fragment recreated twice, details are
        // null both times and savedPostCount carries the total forward. If the count is null, the
        // key is omitted.
        Integer count = nurseDetails != null ? nurseDetails.getPostAllAmount() : savedPostCount;
        if (count != null)
            outState.putInt("postAllAmount", count);
    }

    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mylistview, null);
        unbinder = ButterKnife.bind(this, view);

        postList = new ArrayList<>();
        postAdapter = new CommunityPostListAdapter(context, handler,"detaillist");
        // The total count falls back to the saved count, then to 0, when the details or their post amount are missing.
        if (nurseDetails != null && nurseDetails.getPostAllAmount() != null)
            postAdapter.setTotalPostCount(nurseDetails.getPostAllAmount());
        else if (savedPostCount != null)
            postAdapter.setTotalPostCount(savedPostCount);
        else
            postAdapter.setTotalPostCount(Integer.valueOf(0));
        lvList.setAdapter(postAdapter);

        // Runs on every view creation, so returning to this fragment refetches the posts.
        loadPosts();
        return view;
    }

    //加载帖子
    private void loadPosts(){
        // The nurse id goes as a string; the result reaches onNext as an untyped object.
        NetWorks.centerHistoryList(listKey,nurseId+"","","1","10", new BaseSubscriber(context) {
            @Override
            public void onNext(Object o) {
                // Unchecked cast; a result that is not a post list would throw ClassCastException
                // here.
                updatePosts((List<CommunityPost>) o);
            }

            @Override
            public void onError(Throwable e) {
                // On failure the adapter is given the current postList, either empty or from an
                // earlier load, and the loading dialog is closed.
                super.onError(e);
                //更新
                postAdapter.setPosts(postList);
                postAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }

            public void updatePosts(List<CommunityPost> posts) {
                super.onNext(posts);
                postList = posts;
                postAdapter.setPosts(postList);
                postAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void handleMessage2(Message msg) {
        switch (msg.what) {
            case 10001:
                // The message object must be a CommunityPost, or the cast throws.
                togglePostUpDown((CommunityPost) msg.obj);
                break;
            case 10006:
                // obj is the post type and arg1 its id, as in NurseDetailActivity.
                Intent intent = new Intent(context, "question".equals(msg.obj)
                        ? CommunityQuestionDetailsActivity.class : CommunityPostDetailsActivity.class);
                intent.putExtra("id", msg.arg1);
                startActivity(intent);
                break;
            case 10015:
                // arg2 is the chosen option; the server answers with the new tallies.
                final CommunityPost post = (CommunityPost) msg.obj;
                // arg2 indexes the post's vote options; an index outside that list throws before
                // any request is sent.
                post.setChooseProjectId(post.getVoteProject().get(msg.arg2).getId());
                NetWorks.postVote("" + post.getChooseProjectId(), new BaseSubscriber<List<CommunityVoteProject>>(context) {
                    @Override
                    public void onNext(List<CommunityVoteProject> projects) {
                        super.onNext(projects);
                        // The post's options are replaced by the returned ones, and the list is
                        // set on the adapter again.
                        post.setVoteProject(projects);
                        postAdapter.setPosts(postList);
                    }
                });
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings nulls lvList; a second unbind would throw.
        unbinder.unbind();
    }
}
