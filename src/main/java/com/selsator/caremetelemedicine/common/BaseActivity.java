package com.selsator.caremetelemedicine.common;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import dagger.android.AndroidInjection;

import com.selsator.caremetelemedicine.R;
import com.selsator.caremetelemedicine.custom_control.MyanTextView;

/**
 * Screen of the app: injected, shows {@link #getLayoutId()}, binds its views with ButterKnife and
 * then calls {@link #initView}. Layouts that include @layout/toolbar get {@link #toolbar} and
 * {@link #toolbar_text} (the title); the others leave them null.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Nullable
    @BindView(R.id.toolbar_text)
    public MyanTextView toolbar_text;

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injected before super.onCreate so fragments restored there already find the injected
        // fields.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife binds, and initView runs after binding so it
        // finds the bound fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
    }

    /** Makes the toolbar the action bar, title left to toolbar_text, with an Up arrow when asked. */
    public void setupToolbar(boolean showBack) {
        // Screens without the toolbar include keep their action bar as it is.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The title is hidden because toolbar_text shows it.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(showBack);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
