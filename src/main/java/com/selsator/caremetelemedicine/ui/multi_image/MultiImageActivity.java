/*
 * Lets the user pick up to a caller-given number of images from a two-column grid and returns
 * their uris. initView reads the limit, creates selectedUris, sets up the adapter, observes the
 * view model's image paths and asks it to load them. Taps reach onImageSelected through the
 * adapter, which keeps the row background, the model's flag and selectedUris in step. The select
 * button returns the list with RESULT_OK and closes.
 */
package com.selsator.caremetelemedicine.ui.multi_image;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.health.app.ui.multiimage.ImageSelectionListener;
import com.health.app.ui.multiimage.MultiImageViewModel;
import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.common.BaseActivity;
import com.selsator.caremetelemedicine.custom_control.MyanBoldTextView;
import com.selsator.caremetelemedicine.models.ImageModel;
import com.selsator.caremetelemedicine.viewmodel.ViewModelFactory;

import com.bumptech.glide.RequestManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MultiImageActivity extends BaseActivity implements ImageSelectionListener {


    @Inject
    public ViewModelFactory viewModelFactory;

    @BindView(R.id.recycler)
    public RecyclerView recyclerView;
    @BindView(R.id.btv_select)
    public MyanBoldTextView select;

    @Inject
    public RequestManager requestManager;

    public MultiImageAdapter adapter;

    public MultiImageViewModel viewModel;


    /**
     * With the default of 0, no image can be selected and every tap on an unselected image shows
     * the limit message.
     */
    public int limit = 0;



    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_image;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(true);

        limit = getIntent().getIntExtra("IE_LIMIT", 0);

        // Created before any image can be tapped, since onImageSelected reads it.
        selectedUris = new ArrayList<>();

        adapter = new MultiImageAdapter(requestManager,this);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(MultiImageViewModel.class);

        // Each emitted path list is turned into file uris and added to the adapter from the last
        // path to the first, so ["a","b","c"] is added as c, b, a.
        viewModel.imagePaths.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> stringList) {
                for(int i=stringList.size()-1;i>=0;i--){
                    adapter.addItem(new ImageModel(Uri.fromFile(new File(stringList.get(i)))));
                }
            }
        });
        // loads the image paths on the main dispatcher
        viewModel.getImages();
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the chosen uris back to the caller as "imagelist".
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("imagelist", selectedUris));
                finish();
            }
        });
    }

    /**
     * Holds the chosen uris in the order they were picked; its size is what the limit check
     * counts.
     */
    public ArrayList<Uri> selectedUris;

    @Override
    public void onImageSelected(int position) {
        // Looks up the visible holder for the tapped row so its background can be changed
        // directly.
        MultiImageAdapter.ViewHolder viewHolder = (MultiImageAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // A selected row is cleared only when its uri is in selectedUris, which removes the uri
        // and unsets both the background and the model flag.
        if (((ImageModel) adapter.items.get(position)).isSelected()) {
            if (selectedUris.contains(((ImageModel) adapter.items.get(position)).getUri())) {
                viewHolder.view.setSelected(false);
                selectedUris.remove(((ImageModel) adapter.items.get(position)).getUri());
                ((ImageModel) adapter.items.get(position)).setSelected(false);
            }
        } else {
            // Adds only while under the limit, e.g. with limit 3 and two picked, a third tap
            // selects and a fourth shows the message.
            if (selectedUris.size() < limit) {
                viewHolder.view.setSelected(true);
                ((ImageModel) adapter.items.get(position)).setSelected(true);
                selectedUris.add(((ImageModel) adapter.items.get(position)).getUri());
            } else {
                // The limit_message resource is formatted with the limit as its argument.
                String message = String.format(getString(R.string.limit_message), limit);
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

}
