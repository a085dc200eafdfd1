package com.valtano.bubbletetris.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtano.bubbletetris.BBTetrisApplication;
import com.valtano.bubbletetris.R;

import java.util.List;

/**
 * Lists the kept scores, highest first, one a line.
 */
public class HighScoresActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_high_scores);
    ButterKnife.bind(this);
    activityComponent().inject(this);
    List<Long> scores = BBTetrisApplication.get(this).getComponent().preferencesHelper().getHighScores();
    StringBuilder lines = new StringBuilder();
    for (int i = 0; i < scores.size(); i++) {
      lines.append(i + 1).append(". ").append(scores.get(i)).append('\n');
    }
    ((TextView) findViewById(R.id.tv_high_scores))
        .setText(scores.isEmpty() ? getString(R.string.no_high_scores) : lines.toString().trim());
  }

  @OnClick(R.id.iv_back)
  public void onBackClicked() {
    onBackPressed();
  }
}
