package com.valtano.bubbletetris.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.activity.game.GameActivityMvpView;
import com.valtano.bubbletetris.activity.game.GameActivityPresenter;
import com.valtano.bubbletetris.activity.main.MainActivityPresenter;
import com.valtano.bubbletetris.view.CustomFontButton;
import com.valtano.bubbletetris.view.GameBoard;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.SignInButton;

import javax.inject.Inject;

/**
 * Game screen: the board, its five controls, pause, score, level, lines and the next piece.
 */
public class GameActivity extends BaseActivity implements GameActivityMvpView, GameBoard.GameListener {

  private static final int[] PIECE_IMAGES = {R.drawable.piece0, R.drawable.piece1, R.drawable.piece2,
      R.drawable.piece3, R.drawable.piece4, R.drawable.piece5, R.drawable.piece6};

  @Inject
  GameActivityPresenter mPresenter;

  @BindView(R.id.niveau)
  TextView niveau;
  @BindView(R.id.buttonPause)
  TextView btnPause;
  @BindView(R.id.lignes)
  TextView nbLignes;
  @BindView(R.id.TextViewScore)
  TextView textScore;
  @BindView(R.id.imageViewNext)
  ImageView nextPieceImg;
  @BindView(R.id.ButtonMoveD)
  ImageView btnMoveDown;
  @BindView(R.id.GameView)
  GameBoard gameView;
  @BindView(R.id.ButtonRotateL)
  ImageView btnRotateLeft;
  @BindView(R.id.buttonRotateR)
  ImageView btnRotateRight;
  @BindView(R.id.ButtonMoveL)
  ImageView btnMoveLeft;
  @BindView(R.id.ButtonMoveR)
  ImageView btnMoveRight;
  @BindView(R.id.view_anchor)
  View anchor;
  @BindView(R.id.btnScoreSocial)
  CustomFontButton btnTopPlayer;
  @BindView(R.id.btnSignIn)
  SignInButton btnSignInG;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_game);
    ButterKnife.bind(this);
    activityComponent().inject(this);
    mPresenter.attachView(this);
    mPresenter.onCreateView();
    btnMoveLeft.setOnClickListener(view -> gameView.moveLeft());
    btnMoveRight.setOnClickListener(view -> gameView.moveRight());
    btnRotateLeft.setOnClickListener(view -> gameView.rotateLeft());
    btnRotateRight.setOnClickListener(view -> gameView.rotateRight());
    btnMoveDown.setOnClickListener(view -> gameView.moveDown());
    btnPause.setOnClickListener(view -> onPausePressed());
    btnSignInG.setOnClickListener(view -> mPresenter.signInPlayGameService());
    gameView.setGameListener(this);
    gameView.start();
  }

  private void onPausePressed() {
    if (!gameView.isPaused()) {
      mPresenter.showInstitialPauseGame();
    }
    setPaused(!gameView.isPaused());
  }

  private void setPaused(boolean paused) {
    gameView.setPaused(paused);
    btnPause.setText(paused ? R.string.resume : R.string.pause);
  }

  @OnClick(R.id.btnScoreSocial)
  public void onPressTopPlayer() {
    mPresenter.onPressTopPlayer();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == MainActivityPresenter.RC_SIGN_IN
        && GoogleSignIn.getSignedInAccountFromIntent(data).isSuccessful()) {
      setVisibleTopPlayer();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    setPaused(true);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    gameView.setPaused(true);
    mPresenter.detachView();
  }

  @Override
  public void onScoreChanged(long score, int level, int lines) {
    textScore.setText(getString(R.string.score, score));
    niveau.setText(getString(R.string.level, level));
    nbLignes.setText(getString(R.string.lines, lines));
  }

  @Override
  public void onNextPiece(int piece) {
    nextPieceImg.setImageResource(PIECE_IMAGES[piece]);
  }

  @Override
  public void onGameOver(long score) {
    mPresenter.showInstitialLostGame(score);
    mPresenter.onLostGame(score);
  }

  @Override
  public void onCreateAds() {

  }

  @Override
  public void showDialogLostGame(long score) {
    new AlertDialog.Builder(this)
        .setTitle(R.string.lost_game)
        .setMessage(getString(R.string.lost_game_message, score, mPresenter.getBestScore()))
        .setCancelable(false)
        .setPositiveButton(R.string.play_again, (dialog, which) -> gameView.start())
        .setNegativeButton(R.string.menu, (dialog, which) -> finish())
        .show();
  }

  @Override
  public void setVisibleTopPlayer() {
    btnTopPlayer.setVisibility(View.VISIBLE);
    btnSignInG.setVisibility(View.GONE);
  }

  @Override
  public void setVisibleSignInPlayService() {
    btnTopPlayer.setVisibility(View.GONE);
    btnSignInG.setVisibility(View.VISIBLE);
  }
}
