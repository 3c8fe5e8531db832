/*
 * Describes one video source by quality, type, URL and tag, with each field starting as an empty
 * string. Equality and hashing use only quality and type, so two sources that differ only in URL
 * or tag count as equal and collapse into one entry in a set.
 */
package unnamed;

public class Video {

	private String quality = "";
	private String type = "";
	private String url = "";
	private String tag = "";

	public String getQuality() {
		return this.quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getType() {
		return this.type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return this.url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Video other = (Video) obj;
		if (this.quality == null) {
			if (other.quality != null) {
				return false;
			}
		} else if (!this.quality.equals(other.quality)) {
			return false;
		}
		if (this.type == null) {
			if (other.type != null) {
				return false;
			}
		} else if (!this.type.equals(other.type)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Standard 31-multiplier hash over the same two fields equals compares, so equal objects
		// get equal hashes; a null field adds 0.
		final int prime = 31;
		int result = 1;
		result = (prime * result) + ((quality == null) ? 0 : quality.hashCode());
		result = (prime * result) + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "Video [quality=" + this.quality + ", type=" + this.type + ", url=" + this.url + ", tag=" + this.tag + "]";
	}

}
