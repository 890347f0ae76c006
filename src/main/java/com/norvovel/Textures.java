/*
 * Cuts three shared atlas images into TextureRegion frames held in public static fields, so
 * drawing code can pick sprites by field instead of by pixel coordinates. Each of updateback,
 * updatemenu and updategame serves one atlas: on its first call it fetches the texture from
 * Main.manager and caches it, and on every call it rebuilds that atlas's regions into newly
 * created arrays. A field stays null until its method has run. Animated sequences come from nested
 * loops with rows outer and columns inner, so frame k of a grid with c columns sits at row k / c,
 * column k % c.
 */
package com.norvovel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Textures {
    /**
     * Single regions. The update methods assign them, and each points into ALLBACK, ALLMENU or
     * ALLGAME.
     */
    public static TextureRegion TEXTBACK, TEXTUSPEH, STRELKAONLY, CONTROLLER, PXRED, PXGRAY, PXBLACK, PXBLACKALPHA, TRASHP, SPACE, PXGREEN, ROVNO, TEXTROVNO, SETTING, TEXTPAUSE, TEXTEH, HPBAR, ICE, BATARY, BATARY2, STAR, EARTH, SWORDS, STRELKA, LOGO, PLUS5, GRAYRECT;
    public static TextureRegion MEDAL0, MEDAL1, MEDAL2, MEDAL3, MEDAL0S, MEDAL1S, MEDAL2S, MEDAL3S, LOCKED;
    public static TextureRegion SHIP4, SHIP3;
    /**
     * Frame sequences, each stored in row-major order. updateback, updatemenu or updategame
     * replaces the array on every call.
     */
    public static Array<TextureRegion> MUSREGIONS, FLAMEREGIONS, TROFGRAYREGIONS, TROFREGIONS, LOGOREGIONS, CHECKREGIONS, MENUREGIONS, BULLETREGIONS, TOWERREGIONS, DUGAREGIONS, COMAREGIONS, EARTHREGIONS, EARTH2REGIONS, KVADRATUSREGIONS, VASILIYREGIONS, CDREGIONS, POVSTANECREGIONS, EARTH3REGIONS, IMPERATORREGIONS, EARTH4REGIONS, UFOREGIONS, PLASMAREGIONS, GASREGIONS,
            MEDUSEREGIONS, SHIPREGIONS, MEDUSE2DREGIONS, MEDUSE2REGIONS, MEDUSEDREGIONS, SHIP2DREGIONS, SHIP3DREGIONS, SHIP4DREGIONS, SHIP2REGIONS, CRABREGIONS, CRABDREGIONS, CLEANERREGIONS, SHIPDREGIONS, CLEANERDREGIONS;

    /**
     * The three atlas textures. Each is set once, on the first call of its update method, and
     * reused after that.
     */
    public static Texture ALLGAME, ALLMENU, ALLBACK;

    /**
     * Each region wraps a whole texture loaded from data/endX-Y.png, where the two digits of the
     * field name are X and Y.
     */
    public static TextureRegion end11,end12,end13,end14,end21,end22,end23,end24,end31,end32,end33,end34;

    public static void update() {
    }

    public static void updateback() {
        // The null check means only the first call fetches the texture by this path. Main.manager
        // must already hold it by then.
        if (ALLBACK == null) ALLBACK = Main.manager.get("data/all-back.png", Texture.class);
        // Fresh arrays on each call make a repeated call replace the frames rather than append
        // duplicates. Any caller still holding an old array keeps the old regions.
        MUSREGIONS = new Array<TextureRegion>();
        CHECKREGIONS = new Array<TextureRegion>();
        TROFREGIONS = new Array<TextureRegion>();
        TROFGRAYREGIONS = new Array<TextureRegion>();
        // This region covers a 512×1024 area, so ALLBACK must be at least that large.
        SPACE = new TextureRegion(ALLBACK, 0, 0, 512, 1024);
        TEXTBACK = new TextureRegion(ALLBACK, 512, 512, 256, 512);
        EARTH = new TextureRegion(ALLBACK, 512, 256, 128, 128);
        PLUS5 = new TextureRegion(ALLBACK, 704, 0, 64, 64);
        GRAYRECT = new TextureRegion(ALLBACK, 960, 960, 64, 64);
        // Starts at y 641, one row below the strip of single texels at y 640.
        STRELKAONLY = new TextureRegion(ALLBACK, 768, 641, 64, 64);
        // These are 1×1 regions at x 768 to 772 on row 640. Drawn at any size, each fills the area
        // with that single texel.
        PXBLACK = new TextureRegion(ALLBACK, 768, 640, 1, 1);
        PXBLACKALPHA = new TextureRegion(ALLBACK, 769, 640, 1, 1);
        PXGRAY = new TextureRegion(ALLBACK, 770, 640, 1, 1);
        PXGREEN = new TextureRegion(ALLBACK, 771, 640, 1, 1);
        PXRED = new TextureRegion(ALLBACK, 772, 640, 1, 1);
        SETTING = new TextureRegion(ALLBACK, 896, 576, 64, 64);
        // The medal cells do not rise in x with their digit. For example, MEDAL1 is at x 832 but
        // MEDAL1S is at x 768, so check the coordinates before moving one.
        MEDAL0 = new TextureRegion(ALLBACK, 960, 576, 64, 64);
        MEDAL3 = new TextureRegion(ALLBACK, 960, 640, 64, 64);
        MEDAL2 = new TextureRegion(ALLBACK, 896, 640, 64, 64);
        MEDAL1 = new TextureRegion(ALLBACK, 832, 640, 64, 64);
        MEDAL0S = new TextureRegion(ALLBACK, 960, 704, 64, 64);
        MEDAL3S = new TextureRegion(ALLBACK, 896, 704, 64, 64);
        MEDAL2S = new TextureRegion(ALLBACK, 832, 704, 64, 64);
        MEDAL1S = new TextureRegion(ALLBACK, 768, 704, 64, 64);
        LOCKED = new TextureRegion(ALLBACK, 960, 768, 64, 64);


        // Four 64×64 cells in a 2×2 block at x 768–895, y 512–639. Index 0 is (768,512), 1 is
        // (832,512), 2 is (768,576) and 3 is (832,576).
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 2; i++) {
                MUSREGIONS.add(new TextureRegion(ALLBACK, 64 * i + 768, 64 * j + 512, 64, 64));
            }
        }

        CHECKREGIONS.add(new TextureRegion(ALLBACK, 896, 512, 64, 64));
        CHECKREGIONS.add(new TextureRegion(ALLBACK, 960, 512, 64, 64));

        // These three fixed cells come first, so the grid frames below start at index 3.
        TROFREGIONS.add(new TextureRegion(ALLBACK, 768, 768, 64, 64));
        TROFREGIONS.add(new TextureRegion(ALLBACK, 832, 768, 64, 64));
        TROFREGIONS.add(new TextureRegion(ALLBACK, 896, 768, 64, 64));
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 4; i++) {
                // The i * j < 6 test drops only i=3, j=2, which is cell (960,960), the cell
                // GRAYRECT uses. Rows 0 and 1 add 4 each and row 2 adds 3, giving 11 frames and 14
                // in total.
                if (i * j < 6) TROFREGIONS.add(new TextureRegion(ALLBACK, 64 * i + 768, 64 * j + 832, 64, 64));
            }
        }

        // The same layout as TROFREGIONS, shifted by (−256, −768), so index k here is the grey
        // counterpart of TROFREGIONS index k. Both arrays end with 14 entries.
        TROFGRAYREGIONS.add(new TextureRegion(ALLBACK, 512, 0, 64, 64));
        TROFGRAYREGIONS.add(new TextureRegion(ALLBACK, 576, 0, 64, 64));
        TROFGRAYREGIONS.add(new TextureRegion(ALLBACK, 640, 0, 64, 64));
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 4; i++) {
                if (i * j < 6) TROFGRAYREGIONS.add(new TextureRegion(ALLBACK, 64 * i + 512, 64 * j + 64, 64, 64));
            }
        }
    }

    public static void updatemenu() {
        // The texture path includes Main.language. Because of the null check, a later language
        // change only loads a new image if ALLMENU has been cleared first.
        if (ALLMENU == null) ALLMENU = Main.manager.get("data/all-menu-" + Main.language + ".png", Texture.class);
        MENUREGIONS = new Array<TextureRegion>();
        // Twelve rows of four 256×64 cells cover y 0–767 and give indices 0–47, with index = 4 * j
        // + i.
        for (int j = 0; j < 12; j++) {
            for (int i = 0; i < 4; i++) {
                MENUREGIONS.add(new TextureRegion(ALLMENU, 256 * i, 64 * j, 256, 64));
            }
        }
        // Indices 48–51 come from row y 896. The band at y 768–895 is skipped because the four
        // 256×128 regions below use it.
        for (int i = 0; i < 4; i++) {
            MENUREGIONS.add(new TextureRegion(ALLMENU, 256 * i, 896, 256, 64));
        }
        // Indices 52–55 come from row y 960, so MENUREGIONS ends with 56 entries.
        for (int i = 0; i < 4; i++) {
            MENUREGIONS.add(new TextureRegion(ALLMENU, 256 * i, 960, 256, 64));
        }
        // These four 256×128 regions fill the band at y 768–895 from left to right.
        TEXTEH = new TextureRegion(ALLMENU, 0, 768, 256, 128);
        TEXTROVNO = new TextureRegion(ALLMENU, 256, 768, 256, 128);
        TEXTPAUSE = new TextureRegion(ALLMENU, 512, 768, 256, 128);
        TEXTUSPEH = new TextureRegion(ALLMENU, 768, 768, 256, 128);
    }

    public static void updategame() {
        // As with the other atlases, the texture is fetched only on the first call. Every region
        // below is rebuilt on each call.
        if (ALLGAME == null) ALLGAME = Main.manager.get("data/all-game.png", Texture.class);
        LOGOREGIONS = new Array<TextureRegion>();
        // Builds 16 cells of 256×64 at y 1792–2047, so ALLGAME must be at least 2048 pixels tall.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                LOGOREGIONS.add(new TextureRegion(ALLGAME, 256 * i, j * 64 + 1792, 256, 64));
            }
        }
        // Removing index 15 before 14 keeps both indices valid. Removing 14 first would shrink the
        // array to 15, and removeIndex(15) would then be out of bounds. The two dropped cells are
        // at x 512 and x 768 on row y 1984, which leaves 14 frames.
        LOGOREGIONS.removeIndex(15);
        LOGOREGIONS.removeIndex(14);

        // These arrays are created before any region is added, which avoids appending onto the
        // arrays from an earlier call.
        EARTHREGIONS = new Array<TextureRegion>();
        EARTH2REGIONS = new Array<TextureRegion>();
        EARTH3REGIONS = new Array<TextureRegion>();
        EARTH4REGIONS = new Array<TextureRegion>();
        CDREGIONS = new Array<TextureRegion>();
        KVADRATUSREGIONS = new Array<TextureRegion>();
        VASILIYREGIONS = new Array<TextureRegion>();
        IMPERATORREGIONS = new Array<TextureRegion>();
        POVSTANECREGIONS = new Array<TextureRegion>();
        UFOREGIONS = new Array<TextureRegion>();
        FLAMEREGIONS = new Array<TextureRegion>();
        SHIPREGIONS = new Array<TextureRegion>();
        SHIPDREGIONS = new Array<TextureRegion>();
        SHIP2REGIONS = new Array<TextureRegion>();
        SHIP2DREGIONS = new Array<TextureRegion>();
        SHIP3DREGIONS = new Array<TextureRegion>();
        SHIP4DREGIONS = new Array<TextureRegion>();
        PLASMAREGIONS = new Array<TextureRegion>();
        GASREGIONS = new Array<TextureRegion>();
        BULLETREGIONS = new Array<TextureRegion>();
        MEDUSEREGIONS = new Array<TextureRegion>();
        MEDUSEDREGIONS = new Array<TextureRegion>();
        MEDUSE2REGIONS = new Array<TextureRegion>();
        MEDUSE2DREGIONS = new Array<TextureRegion>();
        CRABREGIONS = new Array<TextureRegion>();
        CRABDREGIONS = new Array<TextureRegion>();
        CLEANERREGIONS = new Array<TextureRegion>();
        CLEANERDREGIONS = new Array<TextureRegion>();
        COMAREGIONS = new Array<TextureRegion>();
        DUGAREGIONS = new Array<TextureRegion>();
        TOWERREGIONS = new Array<TextureRegion>();

        // These twelve textures are loaded straight from internal files, not through Main.manager.
        // A new Texture is created for each one on every call to updategame.
        end11 = new TextureRegion(new Texture(Gdx.files.internal("data/end1-1.png")));
        end12 = new TextureRegion(new Texture(Gdx.files.internal("data/end1-2.png")));
        end13 = new TextureRegion(new Texture(Gdx.files.internal("data/end1-3.png")));
        end14 = new TextureRegion(new Texture(Gdx.files.internal("data/end1-4.png")));
        end21 = new TextureRegion(new Texture(Gdx.files.internal("data/end2-1.png")));
        end22 = new TextureRegion(new Texture(Gdx.files.internal("data/end2-2.png")));
        end23 = new TextureRegion(new Texture(Gdx.files.internal("data/end2-3.png")));
        end24 = new TextureRegion(new Texture(Gdx.files.internal("data/end2-4.png")));
        end31 = new TextureRegion(new Texture(Gdx.files.internal("data/end3-1.png")));
        end32 = new TextureRegion(new Texture(Gdx.files.internal("data/end3-2.png")));
        end33 = new TextureRegion(new Texture(Gdx.files.internal("data/end3-3.png")));
        end34 = new TextureRegion(new Texture(Gdx.files.internal("data/end3-4.png")));

        // A 16×256 vertical strip in the top-left corner of the atlas.
        HPBAR = new TextureRegion(ALLGAME, 0, 0, 16, 256);
        ICE = new TextureRegion(ALLGAME, 128, 128, 64, 64);
        BATARY  = new TextureRegion(ALLGAME, 32, 0, 32, 32);
        BATARY2  = new TextureRegion(ALLGAME, 32, 32, 32, 32);
        STAR = new TextureRegion(ALLGAME, 32, 64, 32, 32);
        SWORDS = new TextureRegion(ALLGAME, 192, 128, 64, 64);
        STRELKA = new TextureRegion(ALLGAME, 640, 128, 128, 128);
        ROVNO = new TextureRegion(ALLGAME, 64, 128, 64, 64);
        CONTROLLER = new TextureRegion(ALLGAME, 768, 1536, 128, 128);

        // Three frames of 64×128, side by side at x 64, 128 and 192.
        CDREGIONS.add(new TextureRegion(ALLGAME, 64, 0, 64, 128));
        CDREGIONS.add(new TextureRegion(ALLGAME, 128, 0, 64, 128));
        CDREGIONS.add(new TextureRegion(ALLGAME, 192, 0, 64, 128));

        // Single 64×64 frames. The SHIP3D and SHIP4D sequences further down are separate cells.
        SHIP3  = new TextureRegion(ALLGAME, 64, 192, 64, 64);
        SHIP4  = new TextureRegion(ALLGAME, 128, 192, 64, 64);

        // Four 128×128 frames in a 2×2 block at x 768–1023, y 1280–1535. CONTROLLER sits directly
        // below this block at y 1536.
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 2; i++) {
                POVSTANECREGIONS.add(new TextureRegion(ALLGAME, 128 * i + 768, 128 * j + 1280, 128, 128));
            }
        }

        // Eight 32×64 frames in two rows of four at x 640–767, y 0–127.
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 4; i++) {
                TOWERREGIONS.add(new TextureRegion(ALLGAME, 32 * i + 640, 64 * j, 32, 64));
            }
        }

        // The inner loop runs once, so this makes a single column of four 64×32 frames at x 448, y
        // 128–255.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 1; i++) {
                DUGAREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 448, 32 * j + 128, 64, 32));
            }
        }

        // Eight 32×32 frames, two per row, at x 384–447, y 128–255.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                BULLETREGIONS.add(new TextureRegion(ALLGAME, 32 * i + 384, 32 * j + 128, 32, 32));
            }
        }

        // Thirty-two 64×64 frames, four per row, at x 0–255, y 768–1279. For example, index 5
        // gives j=1, i=1, so the cell is at (64,832).
        for (int j = 0; j < 8; j++) {
            for (int i = 0; i < 4; i++) {
                EARTHREGIONS.add(new TextureRegion(ALLGAME, 64 * i, 64 * j + 768, 64, 64));
            }
        }

        // The same 8×4 grid as EARTHREGIONS, shifted right to x 256–511.
        for (int j = 0; j < 8; j++) {
            for (int i = 0; i < 4; i++) {
                EARTH2REGIONS.add(new TextureRegion(ALLGAME, 64 * i + 256, 64 * j + 768, 64, 64));
            }
        }

        // Eight frames at x 128–255, y 256–511, beside the COMAREGIONS block.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                EARTH3REGIONS.add(new TextureRegion(ALLGAME, 64 * i + 128, 64 * j + 256, 64, 64));
            }
        }

        // The same 8×4 grid again, at x 512–767.
        for (int j = 0; j < 8; j++) {
            for (int i = 0; i < 4; i++) {
                EARTH4REGIONS.add(new TextureRegion(ALLGAME, 64 * i + 512, 64 * j + 768, 64, 64));
            }
        }

        // Eight frames come from the 2×4 grid at x 256–511, y 0–127. The two adds below take cells
        // at (256,128) and (320,128), so UFOREGIONS ends with 10 frames.
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 4; i++) {
                UFOREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 256, 64 * j, 64, 64));
            }
        }
        UFOREGIONS.add(new TextureRegion(ALLGAME, 256, 128, 64, 64));
        UFOREGIONS.add(new TextureRegion(ALLGAME, 320, 128, 64, 64));

        // Eight 64×128 frames at x 768–1023, y 0–255.
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 4; i++) {
                FLAMEREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 768, 128 * j, 64, 128));
            }
        }

        // Sixteen 16×16 frames fill a 64×64 block at (256,192).
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                PLASMAREGIONS.add(new TextureRegion(ALLGAME, 16 * i + 256, 16 * j + 192, 16, 16));
            }
        }

        // Sixteen 16×16 frames fill the neighbouring block at (320,192).
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                GASREGIONS.add(new TextureRegion(ALLGAME, 16 * i + 320, 16 * j + 192, 16, 16));
            }
        }

        // Sixteen 128×128 frames in a 4×4 grid at x 0–511, y 1280–1791.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 4; i++) {
                KVADRATUSREGIONS.add(new TextureRegion(ALLGAME, 128 * i, 128 * j + 1280, 128, 128));
            }
        }

        // Eight 128×128 frames, two per row, at x 512–767, y 1280–1791.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                VASILIYREGIONS.add(new TextureRegion(ALLGAME, 128 * i + 512, 128 * j + 1280, 128, 128));
            }
        }

        // Six 128×128 frames, two per row over three rows, at x 768–1023, y 768–1151.
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i < 2; i++) {
                IMPERATORREGIONS.add(new TextureRegion(ALLGAME, 128 * i + 768, 128 * j + 768, 128, 128));
            }
        }

        // The band at y 256–511 holds paired 2×4 blocks. Each plain sequence sits directly left of
        // its D sequence, which uses columns i + 2. Here MEDUSE is at x 512–639 and MEDUSED at x
        // 640–767.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                MEDUSEREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 512, 64 * j + 256, 64, 64));
            }
        }
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                MEDUSEDREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2) + 512, 64 * j + 256, 64, 64));
            }
        }

        // MEDUSE2 is at x 768–895, and MEDUSE2D is at x 896–1023 on the following loop.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                MEDUSE2REGIONS.add(new TextureRegion(ALLGAME, 64 * i + 768, 64 * j + 256, 64, 64));
            }
        }
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                MEDUSE2DREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2) + 768, 64 * j + 256, 64, 64));
            }
        }

        // The band at y 512–767 repeats the paired layout from left to right: SHIP, SHIPD, SHIP2,
        // SHIP2D, SHIP3D, SHIP4D, CRAB, CRABD. Each block is 128 pixels wide.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                CRABREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 768, 64 * j + 512, 64, 64));
            }
        }
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                CRABDREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2) + 768, 64 * j + 512, 64, 64));
            }
        }

        // CLEANER is at x 256–383 and CLEANERD at x 384–511, in the y 256–511 band.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                CLEANERREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 256, 64 * j + 256, 64, 64));
            }
        }
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                CLEANERDREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2) + 256, 64 * j + 256, 64, 64));
            }
        }

        // Eight frames at x 0–127, y 256–511, completing the left end of that band.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                COMAREGIONS.add(new TextureRegion(ALLGAME, 64 * i, 64 * j + 256, 64, 64));
            }
        }

        // SHIPREGIONS takes x 0–127. SHIPDREGIONS, just below, takes x 128–255, because (i + 2) is
        // multiplied by 64 with no extra offset.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                SHIPREGIONS.add(new TextureRegion(ALLGAME, 64 * i, 64 * j + 512, 64, 64));
            }
        }
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                SHIPDREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2), 64 * j + 512, 64, 64));
            }
        }

        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                SHIP2REGIONS.add(new TextureRegion(ALLGAME, 64 * i + 256, 64 * j + 512, 64, 64));
            }
        }
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                SHIP2DREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2) + 256, 64 * j + 512, 64, 64));
            }
        }

        // SHIP3D takes the first block at x 512 and has no plain partner here. SHIP4D takes the
        // columns i + 2 beside it, x 640–767.
        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                SHIP3DREGIONS.add(new TextureRegion(ALLGAME, 64 * i + 512, 64 * j + 512, 64, 64));
            }
        }

        for (int j = 0; j < 4; j++) {
            for (int i = 0; i < 2; i++) {
                SHIP4DREGIONS.add(new TextureRegion(ALLGAME, 64 * (i + 2) + 512, 64 * j + 512, 64, 64));
            }
        }
    }
}
