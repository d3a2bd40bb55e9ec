/*
 * Runs one screen of a tic-tac-toe game on a 3x3 grid of buttons, played by two people or by one
 * person against a computer reply at one of three levels. A tap goes through jogada: it marks the
 * cell via desenhar, stores the owner (1 or 2) in posicoes, may let one of the three computer
 * methods answer, then asks vencedor for a winner and opens the result dialog from resultado. The
 * fields jogador (marks drawn) and jogadas (moves counted) are shared by every move path. desenhar
 * must run before a cell's owner is written, because the owner is read from jogador's parity after
 * desenhar increments it. reiniciar clears the board for a new round, and the scores stay for the
 * life of the activity.
 */
package com.brivirix.avengersticktactoe;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Random;

public class TicTacToe extends Activity {
	private static final String NOME = "Jogo da Velha";
	/**
	 * The fade-in runs on each result dialog's layout; both animations are loaded at the end of
	 * onCreate.
	 */
	Animation animationFadeIn, animationFadeOut;
	TextView score1_text,score2_text,titulo_actionbar,jogador1,jogador2;
	Button posicao1, posicao2, posicao3, posicao4, posicao5, posicao6, posicao7, posicao8, posicao9;
	Button playagainbar, menu;
	/**
	 * Try counter shared by the normal and hard replies. It bounds their retry recursion below 20
	 * and is set back to 0 once a reply places its mark.
	 */
	int countTentativas = 0;
	/**
	 * jogador counts marks drawn, and its parity picks whose image goes next. jogadas counts moves
	 * toward the nine-move tie check.
	 */
	int jogador = 0, jogadas = 0;
	/**
	 * Board by zero-based cell: 0 is empty, 1 is player one, 2 is player two. vencedor reads only
	 * this array, while the computer replies test for free cells through each button's enabled
	 * state.
	 */
	int[] posicoes = new int[9];
	int score1=0,score2=0;
	ImageView imagem_jogador1,imagem_jogador2;
	String nomeJogador1,nomeJogador2;
	/**
	 * Indexes into personagem taken from the Intent extras. With no extras both stay 0 and the two
	 * names stay null.
	 */
	int personagem1,personagem2;
	/**
	 * dificuldade 0, 1 or 2 selects the random, normal or hard reply in jogada.
	 */
	boolean contraComputador; int dificuldade;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictac);
        
        // This is the same file salvarRate writes. The prompt appears on every onCreate until
        // "Rate Now" is tapped.
        boolean rate = getSharedPreferences(NOME, MODE_PRIVATE).getBoolean("rate", false);
	    if(!rate)
	    {
	        // The positive button saves the flag before leaving for the store page, so the prompt
	        // stops appearing. The negative button only closes the dialog.
	        AlertDialog.Builder alerta = new AlertDialog.Builder(this); 
	        alerta.setMessage("Hi! Do you want Rate this App?");
	        alerta.setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
	        
	            public void onClick(DialogInterface dialog,int whichButton) { 
	            	salvarRate();
	                // Hands the URI to an ACTION_VIEW intent, so whichever installed app handles
	                // it opens the listing.
	                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.brivirix.angrybirdstictactoe");
	                startActivity(new Intent(Intent.ACTION_VIEW, uri));
	                
	            }
	        });
	        
	        alerta.setNegativeButton("Not Yet", new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {
	                
	            }
	        });
	        
	        alerta.show();
	    }
        
         
    
        titulo_actionbar = (TextView)findViewById(R.id.titulo);
        Typeface font=Typeface.createFromAsset(getAssets(), "font/FEASFBRG.TTF");
        titulo_actionbar.setTypeface(font);
        
        // With no extras both players get the first image, and the name labels get null text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
        	nomeJogador1 = extras.getString("JOGADOR1");
        	nomeJogador2 = extras.getString("JOGADOR2");
           	personagem1 = extras.getInt("PERSONAGEM1");
        	personagem2 = extras.getInt("PERSONAGEM2");
        	contraComputador = extras.getBoolean("CONTRA_PC");
        	dificuldade = extras.getInt("DIFICULDADE");
                }
        
        posicao1 = (Button)findViewById(R.id.posicao1);
        posicao2 = (Button)findViewById(R.id.posicao2);
        posicao3 = (Button)findViewById(R.id.posicao3);
        posicao4 = (Button)findViewById(R.id.posicao4);
        posicao5 = (Button)findViewById(R.id.posicao5);
        posicao6 = (Button)findViewById(R.id.posicao6);
        posicao7 = (Button)findViewById(R.id.posicao7);
        posicao8 = (Button)findViewById(R.id.posicao8);
        posicao9 = (Button)findViewById(R.id.posicao9);
        menu = (Button)findViewById(R.id.button_menu);
        menu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Menu opens the result dialog with -1. That shows the tie text and no picture,
				// and offers play again or close in the middle of a round.
				resultado(-1);
				
			}
		});
        playagainbar = (Button)findViewById(R.id.button_playagainbar);
        playagainbar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Restarts the board directly, without the dialog; scores are kept.
				reiniciar();
			}
		});
        imagem_jogador1 = (ImageView)findViewById(R.id.imagem_jogador1);
        imagem_jogador2 = (ImageView)findViewById(R.id.imagem_jogador2);
        // personagem is an instance field, so it is filled at construction and ready here although
        // declared further down. An index above 9 throws ArrayIndexOutOfBoundsException.
        imagem_jogador1.setImageResource(personagem[personagem1]);
        imagem_jogador2.setImageResource(personagem[personagem2]);
        jogador1 = (TextView)findViewById(R.id.jogador1);
        jogador2 = (TextView)findViewById(R.id.jogador2);
        jogador1.setText(nomeJogador1);
        jogador2.setText(nomeJogador2);
        score1_text = (TextView)findViewById(R.id.score1);
        score2_text = (TextView)findViewById(R.id.score2);
        jogador1.setTypeface(font);
        jogador2.setTypeface(font);
        score1_text.setTypeface(font);
        score2_text.setTypeface(font);
        
        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
		animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        
    }
    
    // Maps a zero-based board index to its button id
    public int escolhePosicao(int posicao) {
    	// Any value outside 1 to 8, including 0, keeps this default, so zero-based indexes 0 to 8
    	// cover all nine buttons.
    	int botao = R.id.posicao1;
    	switch (posicao)
		{
		case 1:
			botao = R.id.posicao2;
			break;
		case 2:
			botao = R.id.posicao3;
			break;
		case 3:
			botao = R.id.posicao4;
			break;
		case 4:
			botao = R.id.posicao5;
			break;
		case 5:
			botao = R.id.posicao6;
			break;
		case 6:
			botao = R.id.posicao7;
			break;
		case 7:
			botao = R.id.posicao8;
			break;
		case 8:
			botao = R.id.posicao9;
			break;
		}
		return botao;
    }
    
    /**
     * Easy reply: draws a uniform cell from 0 to 8 and marks it for whichever side jogador says is
     * moving. It draws again on a filled cell until a free one comes up, and jogada's jogadas < 9
     * check keeps one available.
     */
    public void jogadaComputador() {
    	
    	Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(9);
        
        jogadas++;
        // When this reply is the ninth move and no line is complete, the tie dialog opens before
        // the last cell is marked.
        if(jogadas == 9 && vencedor() == 0) {
        	resultado(0);
        }

        // escolhePosicao turns the draw into a button id so each case can work on its own button;
        // for example, a draw of 4 selects posicao5.
        switch (escolhePosicao(randomInt))
		{
		case R.id.posicao1:
			if(posicao1.isEnabled()) {
				posicao1.setEnabled(false);
				desenhar(posicao1);
				// desenhar has just incremented jogador, so an odd value means player one made
				// this mark. On a fresh board jogador goes from 0 to 1 and the cell is stored as
				// 1.
				if(jogador % 2 == 1) {
					posicoes[0] = 1;
				} else {
					posicoes[0] = 2;
				}
			}
			else {
				// On a filled cell, retry with a fresh draw. The nested call counts its own
				// placement, so the decrement first keeps the move counted once.
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao2:
			if(posicao2.isEnabled()) {
				posicao2.setEnabled(false);
				desenhar(posicao2);
				if(jogador % 2 == 1) {
					posicoes[1] = 1;
				} else {
					posicoes[1] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao3:
			if(posicao3.isEnabled()) {
				posicao3.setEnabled(false);
				desenhar(posicao3);
				if(jogador % 2 == 1) {
					posicoes[2] = 1;
				} else {
					posicoes[2] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao4:
			if(posicao4.isEnabled()) {
				posicao4.setEnabled(false);
				desenhar(posicao4);
				if(jogador % 2 == 1) {
					jogadas--;
					posicoes[3] = 1;
				} else {
					posicoes[3] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao5:
			if(posicao5.isEnabled()) {
				posicao5.setEnabled(false);
				desenhar(posicao5);
				if(jogador % 2 == 1) {
					posicoes[4] = 1;
				} else {
					posicoes[4] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao6:
			if(posicao6.isEnabled()) {
				posicao6.setEnabled(false);
				desenhar(posicao6);
				if(jogador % 2 == 1) {
					posicoes[5] = 1;
				} else {
					posicoes[5] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao7:
			if(posicao7.isEnabled()) {
				posicao7.setEnabled(false);
				desenhar(posicao7);
				if(jogador % 2 == 1) {
					posicoes[6] = 1;
				} else {
					posicoes[6] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao8:
			if(posicao8.isEnabled()) {
				posicao8.setEnabled(false);
				desenhar(posicao8);
				if(jogador % 2 == 1) {
					posicoes[7] = 1;
				} else {
					posicoes[7] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		case R.id.posicao9:
			if(posicao9.isEnabled()) {
				posicao9.setEnabled(false);
				desenhar(posicao9);
				if(jogador % 2 == 1) {
					posicoes[8] = 1;
				} else {
					posicoes[8] = 2;
				}
			}
			else {
				jogadas--;
				jogadaComputador();
			}
			break;
		}
    }
    
    /**
     * Returns one of its arguments, chosen uniformly by an index below the array length. An empty
     * call would make nextInt throw IllegalArgumentException; every call here passes at least four
     * values.
     */
    public int myRandom(int... x) {
    	Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(x.length);
        return x[randomInt];
    }
    	
    /**
     * Normal reply: x is the 1-based cell the human just tapped. Each candidate list holds 1-based
     * cells, and the minus 1 makes them zero-based. A filled pick recurses for a new try, and
     * countTentativas counts the tries.
     */
    public void jogadaComputadorNormal(int x) {
    	
    	int randomInt = 0;
    	// At 20 tries the whole body is skipped and no mark is placed. The forced pick on try 19
    	// stops the recursion before that while a cell is free.
    	if(countTentativas < 20) {
    		countTentativas++;

            // For example, x = 2 draws among 1, 3, 5 and 8; drawing 5 gives randomInt 4, the
            // centre button posicao5. An x outside 1 to 9 leaves randomInt at 0.
            if(x == 1) randomInt = myRandom(2, 3, 4, 5, 9, 7) - 1;
            else if(x == 2)  randomInt = myRandom(1, 3, 5, 8) - 1;
            else if(x == 3)  randomInt = myRandom(1, 2, 6, 5, 7, 9) - 1;
            else if(x == 4)  randomInt = myRandom(1, 5, 6, 7) - 1;
            else if(x == 5)  randomInt = myRandom(1, 2, 3, 4, 5, 6, 7, 8, 9) - 1;
            else if(x == 6)  randomInt = myRandom(3, 4, 5, 9) - 1;
            else if(x == 7)  randomInt = myRandom(1, 3, 4, 5, 8, 9) - 1;
            else if(x == 8)  randomInt = myRandom(2, 5, 7, 9) - 1;
            else if(x == 9)  randomInt = myRandom(1, 3, 5, 7, 8) - 1;
    		
    		// On the 19th try the random pick is replaced by the first enabled cell, scanning 1 to
    		// 9, so a free cell is found as long as one exists.
    		if(countTentativas == 19) {
	    		if(posicao1.isEnabled()) {
	    			randomInt = 0;
	    		} else if(posicao2.isEnabled()) {
	    			randomInt = 1;
	    		} else if(posicao3.isEnabled()) {
	    			randomInt = 2;
	    		} else if(posicao4.isEnabled()) {
	    			randomInt = 3;
	    		} else if(posicao5.isEnabled()) {
	    			randomInt = 4;
	    		} else if(posicao6.isEnabled()) {
	    			randomInt = 5;
	    		} else if(posicao7.isEnabled()) {
	    			randomInt = 6;
	    		} else if(posicao8.isEnabled()) {
	    			randomInt = 7;
	    		} else if(posicao9.isEnabled()) {
	    			randomInt = 8;
	    		}
	    	}
	    	// Counted before placing. Each filled-cell branch subtracts it around its recursive
	    	// call, so only the try that places a mark stays counted. Normal never reads jogadas
	    	// in between, so decrementing before or after the recursion gives the same total.
	    	jogadas++;

            switch (escolhePosicao(randomInt))
			{
			case R.id.posicao1:
				if(posicao1.isEnabled()) {
					posicao1.setEnabled(false);
					desenhar(posicao1);
					if(jogador % 2 == 1) {
						posicoes[0] = 1;
					} else {
						posicoes[0] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			case R.id.posicao2:
				if(posicao2.isEnabled()) {
					posicao2.setEnabled(false);
					desenhar(posicao2);
					if(jogador % 2 == 1) {
						posicoes[1] = 1;
					} else {
						posicoes[1] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			case R.id.posicao3:
				if(posicao3.isEnabled()) {
					posicao3.setEnabled(false);
					desenhar(posicao3);
					if(jogador % 2 == 1) {
						posicoes[2] = 1;
					} else {
						posicoes[2] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			case R.id.posicao4:
				if(posicao4.isEnabled()) {
					posicao4.setEnabled(false);
					desenhar(posicao4);
					if(jogador % 2 == 1) {
						jogadas--;
						posicoes[3] = 1;
					} else {
						posicoes[3] = 2;
					}
				}
				else {
					jogadas--;
					jogadaComputadorNormal(x);
				}
				break;
			case R.id.posicao5:
				if(posicao5.isEnabled()) {
					posicao5.setEnabled(false);
					desenhar(posicao5);
					if(jogador % 2 == 1) {
						posicoes[4] = 1;
					} else {
						posicoes[4] = 2;
					}
				}
				else {
					jogadas--;
					jogadaComputadorNormal(x);
				}
				break;
			case R.id.posicao6:
				if(posicao6.isEnabled()) {
					posicao6.setEnabled(false);
					desenhar(posicao6);
					if(jogador % 2 == 1) {
						posicoes[5] = 1;
					} else {
						posicoes[5] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			case R.id.posicao7:
				if(posicao7.isEnabled()) {
					posicao7.setEnabled(false);
					desenhar(posicao7);
					if(jogador % 2 == 1) {
						posicoes[6] = 1;
					} else {
						posicoes[6] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			case R.id.posicao8:
				if(posicao8.isEnabled()) {
					posicao8.setEnabled(false);
					desenhar(posicao8);
					if(jogador % 2 == 1) {
						posicoes[7] = 1;
					} else {
						posicoes[7] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			case R.id.posicao9:
				if(posicao9.isEnabled()) {
					posicao9.setEnabled(false);
					desenhar(posicao9);
					if(jogador % 2 == 1) {
						posicoes[8] = 1;
					} else {
						posicoes[8] = 2;
					}
				}
				else {
					jogadaComputadorNormal(x);
					jogadas--;
				}
				break;
			}
		
			// Clears the counter once a mark is placed. Each nested frame also passes this line as
			// it returns, which leaves 0 for the next reply.
			countTentativas = 0;
		
		}
    }
    
    /**
     * Hard reply: starts from the same candidate lists as the normal reply. It first overrides the
     * pick to block any line where mark 1 holds two cells and the third is free. It then overrides
     * again to finish a line where mark 2 holds two cells, so taking a win beats blocking.
     */
    public void jogadaComputadorDificil(int x) {
    	
    	int randomInt = 0;
    	if(countTentativas < 20) {
    		countTentativas++;

            if(x == 1) randomInt = myRandom(2, 3, 4, 5, 9, 7) - 1;
            else if(x == 2)  randomInt = myRandom(1, 3, 5, 8) - 1;
            else if(x == 3)  randomInt = myRandom(1, 2, 6, 5, 7, 9) - 1;
            else if(x == 4)  randomInt = myRandom(1, 5, 6, 7) - 1;
            else if(x == 5)  randomInt = myRandom(1, 2, 3, 4, 5, 6, 7, 8, 9) - 1;
            else if(x == 6)  randomInt = myRandom(3, 4, 5, 9) - 1;
            else if(x == 7)  randomInt = myRandom(1, 3, 4, 5, 8, 9) - 1;
            else if(x == 8)  randomInt = myRandom(2, 5, 7, 9) - 1;
            else if(x == 9)  randomInt = myRandom(1, 3, 5, 7, 8) - 1;

            // Each test names two cells of one row, column or diagonal held by 1 and takes the
            // third if its button is enabled; the first match in the chain decides. For example,
            // cells 0 and 1 held by 1 with posicao3 free set randomInt to 2.
            if(posicoes[0] == 1 && posicoes[1] == 1 && posicao3.isEnabled()) {
    			randomInt = 2;
    		} else if(posicoes[0] == 1 && posicoes[2] == 1 && posicao2.isEnabled()) {
    			randomInt = 1;
    		} else if(posicoes[1] == 1 && posicoes[2] == 1 && posicao1.isEnabled()) {
    			randomInt = 0;
    		} else if(posicoes[3] == 1 && posicoes[4] == 1 && posicao6.isEnabled()) {
    			randomInt = 5;
    		} else if(posicoes[3] == 1 && posicoes[5] == 1 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 1 && posicoes[5] == 1 && posicao4.isEnabled()) {
    			randomInt = 3;
    		} else if(posicoes[6] == 1 && posicoes[7] == 1 && posicao9.isEnabled()) {
    			randomInt = 8;
    		} else if(posicoes[6] == 1 && posicoes[8] == 1 && posicao8.isEnabled()) {
    			randomInt = 7;
    		} else if(posicoes[7] == 1 && posicoes[8] == 1 && posicao7.isEnabled()) {
    			randomInt = 6;
    		} else if(posicoes[0] == 1 && posicoes[3] == 1 && posicao7.isEnabled()) {
    			randomInt = 6;
    		} else if(posicoes[0] == 1 && posicoes[6] == 1 && posicao4.isEnabled()) {
    			randomInt = 3;
    		} else if(posicoes[3] == 1 && posicoes[6] == 1 && posicao1.isEnabled()) {
    			randomInt = 0;
    		} else if(posicoes[1] == 1 && posicoes[4] == 1 && posicao8.isEnabled()) {
    			randomInt = 7;
    		} else if(posicoes[1] == 1 && posicoes[7] == 1 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 1 && posicoes[7] == 1 && posicao2.isEnabled()) {
    			randomInt = 1;
    		} else if(posicoes[2] == 1 && posicoes[5] == 1 && posicao9.isEnabled()) {
    			randomInt = 8;
    		} else if(posicoes[2] == 1 && posicoes[8] == 1 && posicao6.isEnabled()) {
    			randomInt = 5;
    		} else if(posicoes[5] == 1 && posicoes[8] == 1 && posicao3.isEnabled()) {
    			randomInt = 2;
    		} else if(posicoes[0] == 1 && posicoes[4] == 1 && posicao9.isEnabled()) {
    			randomInt = 8;
    		} else if(posicoes[0] == 1 && posicoes[8] == 1 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 1 && posicoes[8] == 1 && posicao1.isEnabled()) {
    			randomInt = 0;
    		} else if(posicoes[2] == 1 && posicoes[4] == 1 && posicao7.isEnabled()) {
    			randomInt = 6;
    		} else if(posicoes[2] == 1 && posicoes[6] == 1 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 1 && posicoes[6] == 1 && posicao3.isEnabled()) {
    			randomInt = 2;
    		}

    		// The same tests for mark 2, run after the block so that a winning cell replaces it.
    		// In each turn the human's tap is marked first, and jogador starts at 0, so the human
    		// holds 1 and this reply holds 2.
    		if(posicoes[0] == 2 && posicoes[1] == 2 && posicao3.isEnabled()) {
    			randomInt = 2;
    		} else if(posicoes[0] == 2 && posicoes[2] == 2 && posicao2.isEnabled()) {
    			randomInt = 1;
    		} else if(posicoes[1] == 2 && posicoes[2] == 2 && posicao1.isEnabled()) {
    			randomInt = 0;
    		} else if(posicoes[3] == 2 && posicoes[4] == 2 && posicao6.isEnabled()) {
    			randomInt = 5;
    		} else if(posicoes[3] == 2 && posicoes[5] == 2 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 2 && posicoes[5] == 2 && posicao4.isEnabled()) {
    			randomInt = 3;
    		} else if(posicoes[6] == 2 && posicoes[7] == 2 && posicao9.isEnabled()) {
    			randomInt = 8;
    		} else if(posicoes[6] == 2 && posicoes[8] == 2 && posicao8.isEnabled()) {
    			randomInt = 7;
    		} else if(posicoes[7] == 2 && posicoes[8] == 2 && posicao7.isEnabled()) {
    			randomInt = 6;
    		} else if(posicoes[0] == 2 && posicoes[3] == 2 && posicao7.isEnabled()) {
    			randomInt = 6;
    		} else if(posicoes[0] == 2 && posicoes[6] == 2 && posicao4.isEnabled()) {
    			randomInt = 3;
    		} else if(posicoes[3] == 2 && posicoes[6] == 2 && posicao1.isEnabled()) {
    			randomInt = 0;
    		} else if(posicoes[1] == 2 && posicoes[4] == 2 && posicao8.isEnabled()) {
    			randomInt = 7;
    		} else if(posicoes[1] == 2 && posicoes[7] == 2 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 2 && posicoes[7] == 2 && posicao2.isEnabled()) {
    			randomInt = 1;
    		} else if(posicoes[2] == 2 && posicoes[5] == 2 && posicao9.isEnabled()) {
    			randomInt = 8;
    		} else if(posicoes[2] == 2 && posicoes[8] == 2 && posicao6.isEnabled()) {
    			randomInt = 5;
    		} else if(posicoes[5] == 2 && posicoes[8] == 2 && posicao3.isEnabled()) {
    			randomInt = 2;
    		} else if(posicoes[0] == 2 && posicoes[4] == 2 && posicao9.isEnabled()) {
    			randomInt = 8;
    		} else if(posicoes[0] == 2 && posicoes[8] == 2 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 2 && posicoes[8] == 2 && posicao1.isEnabled()) {
    			randomInt = 0;
    		} else if(posicoes[2] == 2 && posicoes[4] == 2 && posicao7.isEnabled()) {
    			randomInt = 6;
    		} else if(posicoes[2] == 2 && posicoes[6] == 2 && posicao5.isEnabled()) {
    			randomInt = 4;
    		} else if(posicoes[4] == 2 && posicoes[6] == 2 && posicao3.isEnabled()) {
    			randomInt = 2;
    		}
    		
	    	// The try-19 fallback also overrides the block and win targets. Those targets are
	    	// enabled, though, so they are placed on the first try, before the count reaches 19.
	    	if(countTentativas == 19) {
	    		if(posicao1.isEnabled()) {
	    			randomInt = 0;
	    		} else if(posicao2.isEnabled()) {
	    			randomInt = 1;
	    		} else if(posicao3.isEnabled()) {
	    			randomInt = 2;
	    		} else if(posicao4.isEnabled()) {
	    			randomInt = 3;
	    		} else if(posicao5.isEnabled()) {
	    			randomInt = 4;
	    		} else if(posicao6.isEnabled()) {
	    			randomInt = 5;
	    		} else if(posicao7.isEnabled()) {
	    			randomInt = 6;
	    		} else if(posicao8.isEnabled()) {
	    			randomInt = 7;
	    		} else if(posicao9.isEnabled()) {
	    			randomInt = 8;
	    		}
	    	}
	    	// Counted before placing and taken back around each retry, as in the normal reply.
	    	jogadas++;

            switch (escolhePosicao(randomInt))
			{
			case R.id.posicao1:
				if(posicao1.isEnabled()) {
					posicao1.setEnabled(false);
					desenhar(posicao1);
					if(jogador % 2 == 1) {
						posicoes[0] = 1;
					} else {
						posicoes[0] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			case R.id.posicao2:
				if(posicao2.isEnabled()) {
					posicao2.setEnabled(false);
					desenhar(posicao2);
					if(jogador % 2 == 1) {
						posicoes[1] = 1;
					} else {
						posicoes[1] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			case R.id.posicao3:
				if(posicao3.isEnabled()) {
					posicao3.setEnabled(false);
					desenhar(posicao3);
					if(jogador % 2 == 1) {
						posicoes[2] = 1;
					} else {
						posicoes[2] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			case R.id.posicao4:
				if(posicao4.isEnabled()) {
					posicao4.setEnabled(false);
					desenhar(posicao4);
					if(jogador % 2 == 1) {
						jogadas--;
						posicoes[3] = 1;
					} else {
						posicoes[3] = 2;
					}
				}
				else {
					jogadas--;
					jogadaComputadorDificil(x);
				}
				break;
			case R.id.posicao5:
				if(posicao5.isEnabled()) {
					posicao5.setEnabled(false);
					desenhar(posicao5);
					if(jogador % 2 == 1) {
						posicoes[4] = 1;
					} else {
						posicoes[4] = 2;
					}
				}
				else {
					jogadas--;
					jogadaComputadorDificil(x);
				}
				break;
			case R.id.posicao6:
				if(posicao6.isEnabled()) {
					posicao6.setEnabled(false);
					desenhar(posicao6);
					if(jogador % 2 == 1) {
						posicoes[5] = 1;
					} else {
						posicoes[5] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			case R.id.posicao7:
				if(posicao7.isEnabled()) {
					posicao7.setEnabled(false);
					desenhar(posicao7);
					if(jogador % 2 == 1) {
						posicoes[6] = 1;
					} else {
						posicoes[6] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			case R.id.posicao8:
				if(posicao8.isEnabled()) {
					posicao8.setEnabled(false);
					desenhar(posicao8);
					if(jogador % 2 == 1) {
						posicoes[7] = 1;
					} else {
						posicoes[7] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			case R.id.posicao9:
				if(posicao9.isEnabled()) {
					posicao9.setEnabled(false);
					desenhar(posicao9);
					if(jogador % 2 == 1) {
						posicoes[8] = 1;
					} else {
						posicoes[8] = 2;
					}
				}
				else {
					jogadaComputadorDificil(x);
					jogadas--;
				}
				break;
			}

			countTentativas = 0;
		
		}
    }
    
    /**
     * Handles a tap on a cell. The view id picks the button; it is disabled so it cannot be tapped
     * again, then marked, and its owner is stored. posicao keeps the 1-based cell for the normal
     * and hard replies.
     */
    public void jogada(View view) {
    	
    	int posicao = 0;
    	jogadas++;
    	switch (view.getId())
		{
		case R.id.posicao1:
			posicao = 1;
			posicao1.setEnabled(false);
			desenhar(posicao1);
			if(jogador % 2 == 1) {
				posicoes[0] = 1;
			} else {
				posicoes[0] = 2;
			}
			break;
		case R.id.posicao2:
			posicao = 2;
			posicao2.setEnabled(false);
			desenhar(posicao2);
			if(jogador % 2 == 1) {
				posicoes[1] = 1;
			} else {
				posicoes[1] = 2;
			}
			break;
		case R.id.posicao3:
			posicao = 3;
			posicao3.setEnabled(false);
			desenhar(posicao3);
			if(jogador % 2 == 1) {
				posicoes[2] = 1;
			} else {
				posicoes[2] = 2;
			}
			break;
		case R.id.posicao4:
			posicao = 4;
			posicao4.setEnabled(false);
			desenhar(posicao4);
			if(jogador % 2 == 1) {
				posicoes[3] = 1;
			} else {
				posicoes[3] = 2;
			}
			break;
		case R.id.posicao5:
			posicao = 5;
			posicao5.setEnabled(false);
			desenhar(posicao5);
			if(jogador % 2 == 1) {
				posicoes[4] = 1;
			} else {
				posicoes[4] = 2;
			}
			break;
		case R.id.posicao6:
			posicao = 6;
			posicao6.setEnabled(false);
			desenhar(posicao6);
			if(jogador % 2 == 1) {
				posicoes[5] = 1;
			} else {
				posicoes[5] = 2;
			}
			break;
		case R.id.posicao7:
			posicao = 7;
			posicao7.setEnabled(false);
			desenhar(posicao7);
			if(jogador % 2 == 1) {
				posicoes[6] = 1;
			} else {
				posicoes[6] = 2;
			}
			break;
		case R.id.posicao8:
			posicao = 8;
			posicao8.setEnabled(false);
			desenhar(posicao8);
			if(jogador % 2 == 1) {
				posicoes[7] = 1;
			} else {
				posicoes[7] = 2;
			}
			break;
		case R.id.posicao9:
			posicao = 9;
			posicao9.setEnabled(false);
			desenhar(posicao9);
			if(jogador % 2 == 1) {
				posicoes[8] = 1;
			} else {
				posicoes[8] = 2;
			}
			break;
		}
    	
    	// jogadas < 9 guarantees at least one free cell for the reply, and a win ends the turn
    	// without one. A difficulty other than 0, 1 or 2 produces no reply.
    	if(contraComputador && jogadas < 9 && vencedor() == 0) {
    		switch (dificuldade)
    		{
    		case 0:
    			jogadaComputador();
    			break;
    		case 1:
    			jogadaComputadorNormal(posicao);
    			break;
    		case 2:
    			jogadaComputadorDificil(posicao);
    			break;
    		}
    	}
    	
    	// Checked after any computer reply, so a line finished by either the human or the reply is
    	// scored here. Disabling the board keeps a finished round from taking more taps.
    	if(vencedor() != 0) {
    		desabilitar();
    		// vencedor returns only 0, 1 or 2, so inside this branch anything other than 1 is
    		// player two.
    		if(vencedor() == 1) {
    			score1++;
    		} else {
    			score2++;
    		}
    		score1_text.setText(String.valueOf(score1));
    		score2_text.setText(String.valueOf(score2));
    		resultado(vencedor());
		} else if(jogadas == 9 && vencedor() == 0) {
			resultado(0);
		}
    }
    
    /**
     * Paints the cell with the moving side's character, moves the highlight colour to the other
     * player's name, then advances jogador. Even jogador means player one is moving: the button
     * gets personagem1's image and player two's name turns blue as next to play.
     */
    public void desenhar(Button button) {
    	if(jogador % 2 == 0) {
    		jogador2.setTextColor(Color.parseColor("#015daa"));
    		jogador1.setTextColor(Color.WHITE);
    		button.setBackgroundResource(personagem[personagem1]);
    	} else {
    		jogador1.setTextColor(Color.parseColor("#015daa"));
    		jogador2.setTextColor(Color.WHITE);
    		button.setBackgroundResource(personagem[personagem2]);
    	}
    	
    	jogador++;
    }
    
    /**
     * Tests the eight lines in a fixed order and returns the mark of the first complete one, or 0.
     * The nonzero test keeps three empty cells from counting as a line. For example, posicoes
     * 2,0,0,2,1,0,2,1,0 matches the first test (cells 0, 3, 6) and returns 2.
     */
    public int vencedor() {
    	int i = 0;
    	if(posicoes[0] == posicoes[3] && posicoes[0] == posicoes[6] && posicoes[0] != 0) {
    		i = posicoes[0];
    	} else if(posicoes[6] == posicoes[7] && posicoes[7] == posicoes[8] && posicoes[6] != 0) {
    		i = posicoes[6];
    	} else if(posicoes[2] == posicoes[5] && posicoes[5] == posicoes[8] && posicoes[2] != 0) {
    		i = posicoes[2];
    	} else if(posicoes[0] == posicoes[1] && posicoes[1] == posicoes[2] && posicoes[0] != 0) {
    		i = posicoes[0];
    	} else if(posicoes[1] == posicoes[4] && posicoes[4] == posicoes[7] && posicoes[1] != 0) {
    		i = posicoes[1];
    	} else if(posicoes[3] == posicoes[4] && posicoes[4] == posicoes[5] && posicoes[3] != 0) {
    		i = posicoes[3];
    	} else if(posicoes[0] == posicoes[4] && posicoes[4] == posicoes[8] && posicoes[0] != 0) {
    		i = posicoes[0];
    	} else if(posicoes[2] == posicoes[4] && posicoes[4] == posicoes[6] && posicoes[2] != 0) {
    		i = posicoes[2];
    	}
		return i;
    }
    
    /**
     * Re-enables all nine cells and clears their images to transparent, ready for a new round.
     */
    public void habilitar() {
    	posicao1.setEnabled(true);
    	posicao2.setEnabled(true);
    	posicao3.setEnabled(true);
    	posicao4.setEnabled(true);
    	posicao5.setEnabled(true);
    	posicao6.setEnabled(true);
    	posicao7.setEnabled(true);
    	posicao8.setEnabled(true);
    	posicao9.setEnabled(true);
    	posicao1.setBackgroundColor(Color.TRANSPARENT);
    	posicao2.setBackgroundColor(Color.TRANSPARENT);
    	posicao3.setBackgroundColor(Color.TRANSPARENT);
    	posicao4.setBackgroundColor(Color.TRANSPARENT);
    	posicao5.setBackgroundColor(Color.TRANSPARENT);
    	posicao6.setBackgroundColor(Color.TRANSPARENT);
    	posicao7.setBackgroundColor(Color.TRANSPARENT);
    	posicao8.setBackgroundColor(Color.TRANSPARENT);
    	posicao9.setBackgroundColor(Color.TRANSPARENT);
    }
    
    /**
     * Disables every cell after a win so the finished board takes no more taps; habilitar undoes
     * this.
     */
    public void desabilitar() {
    	posicao1.setEnabled(false);
    	posicao2.setEnabled(false);
    	posicao3.setEnabled(false);
    	posicao4.setEnabled(false);
    	posicao5.setEnabled(false);
    	posicao6.setEnabled(false);
    	posicao7.setEnabled(false);
    	posicao8.setEnabled(false);
    	posicao9.setEnabled(false);
    }
    
    /**
     * Resets the board, both move counters and the turn highlight for a new round; score1 and
     * score2 are left as they are. Setting jogador to 0 makes player one move first and own mark
     * 1.
     */
    public void reiniciar() {
    	habilitar();
    	jogador = 0;
    	jogadas = 0;
    	for (int i = 0; i < 9; i++)
		{
			posicoes[i] = 0;
		}
    	// Player one's name goes blue, the same highlight desenhar gives the side about to move.
    	jogador1.setTextColor(Color.parseColor("#015daa"));
    	jogador2.setTextColor(Color.WHITE);
    }
    
    /**
     * Persists the flag read in onCreate. commit writes synchronously, and its boolean result is
     * not checked.
     */
    public void salvarRate()
    {
    	SharedPreferences pref = getSharedPreferences(NOME, MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("rate", true);
        editor.commit();
    }
    
    /**
     * Character images indexed by personagem1 and personagem2. With 10 entries, 0 to 9 are the
     * valid indexes.
     */
    private Integer[] personagem = {
    		R.drawable.p1,
    		R.drawable.p2,
    		R.drawable.p3,
    		R.drawable.p4,
    		R.drawable.p5,
    		R.drawable.p6,
    		R.drawable.p7,
    		R.drawable.p8,
    		R.drawable.p9,
    		R.drawable.p10
    };
    
    /**
     * Builds a new dialog on each call. A value of 1 or 2 shows that player's name and image; 0
     * and every other value show the tie text with the image hidden. Play again resets the board
     * and dismisses the dialog; close ends the activity with finish.
     */
    private void resultado(int resultado_id) {
    		final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
			dialog.setContentView(R.layout.dialogtictactoe);
			RelativeLayout menu = (RelativeLayout) dialog.findViewById(R.id.dialogmenu);
			// Uses the fade-in loaded in onCreate.
			menu.startAnimation(animationFadeIn);
			
			TextView resultado = (TextView)dialog.findViewById(R.id.resultado);
			Typeface font=Typeface.createFromAsset(getAssets(), "font/FEASFBRG.TTF");
			resultado.setTypeface(font);
			
			ImageView fotoJogador = (ImageView)dialog.findViewById(R.id.imagemJogador);
			if (resultado_id == 0) {
			resultado.setText("It's a tie, play again!");
			fotoJogador.setVisibility(View.GONE);
			} else if (resultado_id == 1) {
				resultado.setText(nomeJogador1+" Wins!");
				fotoJogador.setImageResource(personagem[personagem1]);
			} else if (resultado_id == 2) {
				resultado.setText(nomeJogador2+" Wins!");
				fotoJogador.setImageResource(personagem[personagem2]);
			} else {
				resultado.setText("It's a tie, play again!");
				fotoJogador.setVisibility(View.GONE);	
			}
			Button playagain = (Button) dialog.findViewById(R.id.button_playagain);
			playagain.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					reiniciar();
					dialog.dismiss();
				}
			});
			Button close = (Button) dialog.findViewById(R.id.button_sair);
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			dialog.show(); 
    }
    /**
     * Any key press, not only Back, opens the result dialog with -1. super is not called, and
     * returning false reports the key as unhandled.
     */
    @Override
	public boolean onKeyDown(int KeyCode, KeyEvent event) {
		resultado(-1);
		return false;
	}
}
