/*
 * Parses the text returned for a video metadata request and writes the playable stream URLs into
 * the owning YoutubeMetadataTask. On success it finds the parameter that starts with the
 * stream-map key, URL-decodes its value and splits it into per-video entries. It then keeps one
 * URL per quality for entries of the MP4 type resource. On failure it leaves an empty map and a
 * blank message, so the task shows its connection error.
 */
package unnamed;

import android.util.Log;

import com.dorranix.R;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.http.Header;

/**
 * The handler for the metadata http request.
 * This class parses the data received from the http request.
 */
class MetadataResponseHandler extends TextHttpResponseHandler {

	final YoutubeMetadataTask task;
	
	MetadataResponseHandler(YoutubeMetadataTask task) {
		this.task = task;
	}
	
	@Override
	public void onSuccess(int statusCode, Header[] headers, String response) {
		// Set before parsing, so a response with no usable stream still leaves the task an error
		// to show.
		task.errorMessage = task.context.getString(R.string.loading_video_error);
		String key = task.context.getString(R.string.url_encoded_fmt_stream_map);
		String paramsSeparator = task.context.getString(R.string.delimiler_param);
		String mapItemSeparator = task.context.getString(R.string.delimiler_pair);
		String videoItemSeparator = task.context.getString(R.string.delimiler_data);
		String encode = task.context.getString(R.string.utf8_encode);
		try {
			String[] params = response.split(paramsSeparator);
			Set<Video> videos = new HashSet<Video>();
			for(String p : params) {
				if(p.startsWith(key)) {
					String[] pair = p.split(mapItemSeparator);
					String fmtStreamItem = pair.length > 1 ? pair[1] : "";
					// The map is decoded once here as a whole, and each field value is decoded
					// again at its own step.
					String decodedUrlMap = URLDecoder.decode(fmtStreamItem, encode);
					String[] videoItems = decodedUrlMap.split(videoItemSeparator);
					for(String videoItem : videoItems) {
						String[] videoData = videoItem.split(paramsSeparator);
						Video video = new Video();
						for(String data : videoData) {
							String[] d = data.split(mapItemSeparator);
							String k = d[0]; 
							// A pair with an empty value or without the separator has the value "".
							String v = d.length > 1 ? d[1] : "";
							String value = URLDecoder.decode(v, encode);
							if("quality".equals(k)) {
								video.setQuality(value);
							} else if("type".equals(k)) {
								video.setType(value);
							} else if("url".equals(k)) {
								video.setUrl(value);
							} else if("itag".equals(k)) {
								video.setTag(value);
							}
						}
						videos.add(video);
					}
					// Only the first parameter starting with the key is read; later ones are
					// ignored.
					break;
				}
			}
			String qualityMedium = task.context.getString(R.string.quality_medium);
			String qualityHigh = task.context.getString(R.string.quality_high);
			String mimeType = task.context.getString(R.string.type_video_mp4);
			for(Video v : videos) {
				// A field absent from the entry stays "", so such an entry is not kept.
				if(v.getQuality().contains(qualityMedium) && v.getType().contains(mimeType)) {
					// A later matching entry overwrites an earlier one, and HashSet iteration
					// order is unspecified, so with two medium MP4 entries either URL may be kept.
					task.streamUrls.put(qualityMedium, v.getUrl());
				} else if(v.getQuality().contains(qualityHigh) && v.getType().contains(mimeType)) {
					task.streamUrls.put(qualityHigh, v.getUrl());
				} 
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			task.streamUrls = Collections.emptyMap();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String response,
			Throwable throwable) {
		throwable.printStackTrace();
		Log.e(YoutubeMetadataTask.class.getSimpleName(), "status code: " + statusCode);
		Log.e(YoutubeMetadataTask.class.getSimpleName(), "error message: " + throwable.getLocalizedMessage());
		// A blank message makes onPostExecute fall back to the connection error text.
		task.errorMessage = "";
		task.streamUrls = Collections.emptyMap();
	}
}
