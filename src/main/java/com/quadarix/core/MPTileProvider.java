package com.quadarix.core;

import android.content.Context;

import com.quadarix.core.models.MPTile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helper class for fetching tiles from the QuadaRix server and storing them to the local file cache.
 * The provider will first try to retrieve the tile from the file cache and will only try to fetch it remotely if it's not in the cache.
 */
public class MPTileProvider {

    /**
     * ITile instance used when no tiles were found
     */
    public static final MPTile NO_TILE = new MPTile();

    /**
     * The fields below are set only by the package constructor; the public no-argument constructor
     * leaves them null or zero.
     */
    private MPUriTemplate uriTemplate;
    private WeakReference<Context> contextRef;
    private String tilesUrlTemplate;
    private String dataSetId;
    private String mapStyle;
    private int floorIndex;
    private int tileSize;
    private boolean flatLayout;
    private int tileSetVersion;

    public MPTileProvider() {
    }

    /**
     *
     * @param pContext Weak reference to the context
     * @param dataSetId The dataset Id which the provider is created for
     * @param tilesUrlTemplate Tiles URL
     * @param mapStyle The Map style
     * @param floorIndex The current Floor index
     * @param tileSize The tile size
     * @param flatLayout Whether to use flat layout
     */
    MPTileProvider(final WeakReference pContext,
                   String dataSetId,
                   String tilesUrlTemplate,
                   String mapStyle,
                   int floorIndex,
                   int tileSize,
                   boolean flatLayout) {
        // Only a weak reference to the context is kept, so every cache call below may receive null
        // once the context has been collected.
        this.contextRef = pContext;
        this.tilesUrlTemplate = tilesUrlTemplate;
        this.dataSetId = dataSetId;
        this.mapStyle = mapStyle;
        this.floorIndex = floorIndex;
        this.tileSize = tileSize;
        this.flatLayout = flatLayout;

        uriTemplate = new MPUriTemplate(tilesUrlTemplate);
        // The version has to be parsed before removeStaleTiles is scheduled, because that task
        // reads tileSetVersion. A template with no "/digits/" segment yields -1.
        tileSetVersion = parseVersionFromUrl(tilesUrlTemplate);

        //get rid of tiles of older versions
        ThreadManager.executeAsync(() -> removeStaleTiles());
    }

    /**
     * Stores the tile in the cache.
     *
     * @param tileFileName File Name of the tile to be persisted
     * @param tileDirectory Directory where the file should be saved
     * @param tile byte data of the tile
     */
    private void saveTileToCache(String tileFileName, String tileDirectory, byte[] tile) {

        FileStore.writeBytes(this.contextRef.get(), tileFileName, tileDirectory, tile);
    }

    /**
     * This runs on a background thread. It only touches files whose names match this provider's
     * floor, so providers for other floors keep their tiles.
     */
    private void removeStaleTiles() {
        deleteStaleTiles(dataSetId, tileSetVersion);
    }

    /**
     * Gets the current Floor index
     * @return The Floor index
     */
    public int getFloorIndex() { return floorIndex; }

    /**
     * Gets the tiles path on disk.
     * @return the tiles path on disk
     */
    public String getLocalTilesPath() {
        String testUri = "test uri : " + FileStore.getDir(this.contextRef.get(),
                dataSetId + File.separator + "tiles").getPath();
        // This is always "<dataSetId>/tiles", even when flatLayout is false. Non-flat tiles sit
        // one level deeper, in a style subfolder.
        return FileStore.getDir(this.contextRef.get(),
                dataSetId + File.separator + "tiles").getPath();
    }

    /**
     * Gets the current map style of the tiles.
     * @return Map style as a string
     */
    public String getMapStyle() { return mapStyle; };

    /**
     * Gets the tile data
     * @param x Tile x index
     * @param y Tile y index
     * @param z Tile z index
     *
     * @return The tile for the specified indexes.
     */
    public MPTile getTile(int x, int y, int z) {
        // The version is part of the file name, so after a version change the old cached files are
        // never looked up again.
        String fileName = tileFileName(x, y, z, tileSetVersion);
        String folder  = tileFolderPath();
        MPTile tile = null;

        // NO_TILE is a sentinel that is checked by identity below. Cache misses and unreadable
        // files leave it in place.
        tile = NO_TILE;

        if (FileStore.exists(this.contextRef.get(), fileName, folder) ) {
            InputStream is = FileStore.openStream(this.contextRef.get(), fileName, folder);
            byte [] b = null;

            if (null != is) {
                try {
                    // available() is taken as the file size, and the file is read with a single
                    // read() call. A result of zero or fewer bytes counts as no data.
                    b = new byte[is.available()];

                    int bytesRead = is.read(b);

                    is.close();
                    if (bytesRead <= 0) { // No data read
                        b = null;
                    }
                }
                catch (IOException e) {
                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogI("k0", "getFileAsByteArray() file not loaded: " + e.getMessage());
                    }
                    b = null;
                }
            }

            if (null != b && b.length > 0) {
                tile = new MPTile(TileSizes.getTileSize(tileSize),
                                  TileSizes.getTileSize(tileSize),
                                  b);
            }
        }

        // This is an identity comparison, so only a tile actually built from cached bytes is
        // returned here.
        if (tile != NO_TILE) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI(MPTileProvider.class.getSimpleName(), "Returning local tile: x:" + x + "y: " + y + " z:" + z);
            }
            return tile;
        }

        // On a cache miss with isOfflineAllowed() false, null is returned and no network request
        // is made.
        if (!QuadaRix.isOfflineMode() == false) {
            return null;
        }

        // This may return null if the download fails or the tile is treated as empty.
        tile = fetchRemoteTile(x, y, z, tileSetVersion);
        return tile;
    }

    /**
     * Serial number to identify the version of the tile.
     * This number increments automatically on the server every time
     * a change has been made to any of the tiles for the dataset.
     *
     * @return Version number
     */
    public int getTileSetVersion() {
        return tileSetVersion;
    }

    /**
     * Gets the URL Template of the tiles
     * @return Tiles URL Template
     */
    public String getTilesUrlTemplate() { return tilesUrlTemplate; }

    /**
     * Checks if the Provider has downloaded tiles for offline usage.
     *
     * @return true if the provider has cached offline tiles
     */
    public boolean hasOfflineTiles() {
        if (MPDataSetCacheManager.getInstance().getDataSetByID(dataSetId) != null
                && MPDataSetCacheManager.getInstance().getDataSetByID(dataSetId).hasTileResources()) {
            File tilesDir = FileStore.getDir(this.contextRef.get(), tileFolderPath());

            // Only the first name from list() is checked, and File.list gives no ordering
            // guarantee. A folder holding several versions answers by whichever name comes first.
            if (tilesDir.isDirectory()
                    && null != tilesDir.list() && tilesDir.list().length > 0
                    && parseVersionFromName(tilesDir.list()[0]) == tileSetVersion) {
                // Check if cached tiles are of the current version
                return true;
            }
        }
        return false;
    }

    private MPTile fetchRemoteTile(int x, int y, int z, int tileSetVersion) {

        HashMap<String, String> hm = new HashMap<>(5);
        String tileImageFilename;
        String tileImageFolder;
        String gmIconsStyle;

        // When TileSizeIndex.indexOf(tileSize) is 1, the style placeholder gets the "_X2" suffix.
        // For example, "road" becomes "road_X2".
        gmIconsStyle = TileSizes.indexOf(tileSize) != 1 ? mapStyle : mapStyle + "_X2";

        // The keys match the {style}, {x}, {y}, {z} and {floor} placeholders. Any other
        // placeholder stays in the URL literally.
        hm.put("style", gmIconsStyle);
        hm.put("x", Integer.toString(x));
        hm.put("y", Integer.toString(y));
        hm.put("z", Integer.toString(z));
        hm.put("floor", Integer.toString(floorIndex));

        String uri = uriTemplate.generate(hm);

        tileImageFilename = tileFileName(x, y, z, tileSetVersion);
        tileImageFolder   = tileFolderPath();

        DownloadRequest dlReq = new DownloadRequest.Builder(uri).build();
        byte[] tileImageBytes = ScopingQueue.downloadBytes(dlReq, 4096);

        MPTile tile = null;

        // Responses of 334 bytes or fewer count as empty tiles. They are neither cached nor
        // returned, so the caller gets null.
        if (tileImageBytes != null && tileImageBytes.length > 334) { // Found non-empty tile

            tile = new MPTile(TileSizes.getTileSize(tileSize), TileSizes.getTileSize(tileSize), tileImageBytes);

            // write to cache
            byte[] tileData = tileImageBytes;

            // The cache write is queued on the IO thread and the tile is returned straight away. A
            // second request before the write finishes downloads the tile again.
            ThreadManager.postIo( () -> saveTileToCache(tileImageFilename, tileImageFolder, tileData));
        } else if (MPDebugLog.isDeveloperMode()) {
            // Empty tile (334 bytes or less) or no data
            MPDebugLog.LogI(MPTileProvider.class.getSimpleName(), "Returning remote empty tile: x:" + x + "y: " + y + " z:" + z + "Tile data: " + (tileImageBytes != null ? tileImageBytes.length : 0));
        }

        return tile;
    }

    /**
     * Example: version 20, floor 10, z 19, x 274728, y 220159 gives
     * "v20_l10_z19_x274728_y220159.png". parseVersionFromName depends on the leading "v".
     */
    String tileFileName(int pX, int pY, int pZ, int tileSetVersion) {
        return "v" + tileSetVersion + "_l" + floorIndex + "_z" + pZ + "_x" + pX + "_y" + pY + ".png";
    }

    /**
     * Flat layout gives "<dataSetId>/tiles". Otherwise it is "<dataSetId>/tiles/<style>" with '/'
     * replaced by '_', so style "a/b" becomes the single folder "a_b".
     */
    String tileFolderPath() {
        String tileImageFolder;
        tileImageFolder = dataSetId + File.separator + "tiles";

        if (flatLayout) {
            return tileImageFolder;
        }

        tileImageFolder = tileImageFolder + File.separator + mapStyle.replace('/', '_');

        return tileImageFolder;
    }

    /**
     * Remove all tiles for the dataset with versions that do not match the given one.
     * @param dataSetId String
     * @param desiredVersion Integer
     */
    private void deleteStaleTiles(String dataSetId, int desiredVersion) {

        File tilesDir = FileStore.getDir(this.contextRef.get(), tileFolderPath());

        if (!tilesDir.isDirectory()) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE(MPTileProvider.class.getSimpleName(), "Tiles folder not found!");
            }
            return;
        }

        // listFiles scans only the direct entries of this provider's tile folder. Subfolders are
        // directories without ".png", so they are filtered out here.
        File[] tiles = tilesDir.listFiles(tileFile -> matchesFloorTile(tileFile));

        if (tiles == null) {
            return;
        }

        for (File tileFile : tiles) {
            int versionInFilename = parseVersionFromName(tileFile.getName());

            // Names with no "v<digits>" part are left alone.
            if (versionInFilename == -1) {
                // Invalid filename
                continue;
            }

            // Every version other than the desired one is deleted, whether it is older or newer.
            if (versionInFilename != desiredVersion) {
                String tileFileName = tileFile.getName();
                if (tileFile.delete()) {
                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogI(MPTileProvider.class.getSimpleName(), "Cached tile was deleted: " + tileFileName);
                    }
                }
            }
        }
    }

    private boolean matchesFloorTile(File tileFile) {
        // The floor part is matched with its underscores, so floor 1 does not match "_l10_" or "_l12_".
        return tileFile.getName().contains("_l" + floorIndex + "_") && tileFile.getName().endsWith(".png");
    }

    /**
     * Parse a tile file name with pattern "vVERSION_lFLOOR_zIDX_xIDX_yIDX.png"
     * filenames we create.
     * @param fileName 'v20_l10_z19_x274728_y220159.png'
     * @return int Version Number or -1 if no version found
     */
    private int parseVersionFromName(String fileName) {
        // This finds the first 'v' followed by digits anywhere in the name. For example,
        // "v20_l10..." gives "v20", which parses to 20. A digit run too long for an int throws
        // NumberFormatException.
        Pattern r = Pattern.compile("v([0-9])+");
        Matcher m = r.matcher(fileName);

        if (m.find()) {
            return Integer.parseInt(m.group().replace("v", ""));
        }

        return -1;
    }

    /**
     * Parse a tile url in the format "http://example.com/{PROJECTION}/{VERSION}/{FLOOR}/{Z}/{Y}/{X}/{STYLE}.png"
     * @param tileUrl "http://example.com/XYZ/20/{F}{Z}/{Y}/{X}/{S}.png?{token}"
     * @return int Version Number or -1 if no version found
     */
    private int parseVersionFromUrl(String tileUrl) {
        // pattern: "/22/" where 22 is the version
        Pattern r = Pattern.compile("/([0-9])+/");
        // This takes the first "/digits/" segment. For example, "/XYZ/20/{F}" gives 20.
        Matcher m = r.matcher(tileUrl);

        if (m.find()) {
            return Integer.parseInt(m.group().replace("/", ""));
        }

        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogE(MPTileProvider.class.getSimpleName(), "No tile set version found! Tiles may not load correctly.");
        }

        return -1;
    }
}
