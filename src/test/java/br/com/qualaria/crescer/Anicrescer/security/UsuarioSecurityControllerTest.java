/*
 * End-to-end tests of the open registration endpoint and of HTTP Basic authentication.
 * Registration echoes the profile and stores an encoded password, while a blank name or a repeated
 * e-mail gives 400. /login returns the user named by the credentials, and /usuarios/me returns the
 * caller. Missing or wrong credentials get 401.
 */
package br.com.qualaria.crescer.Anicrescer.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import br.com.qualaria.crescer.Anicrescer.ApiTestBase;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

class UsuarioSecurityControllerTest extends ApiTestBase {

    @Test
    void registraUsuarioComSenhaCodificadaERecusaNomeEmBrancoEEmailRepetido() {
        // rest sends no credentials here; POST /usuarios is the one request the security chain
        // lets through without them.
        ResponseEntity<JsonNode> resposta = rest.postForEntity("/usuarios", Map.of("nome", "Ana", "email", "ana@anicrescer.test",
                "senha", SENHA, "apelido", "Aninha", "dataNascimento", "2000-05-10", "animeFavorito", "Naruto"), JsonNode.class);

        assertEquals(200, resposta.getStatusCodeValue());
        JsonNode ana = resposta.getBody();
        assertEquals("Ana", ana.get("nome").asText());
        assertEquals("Aninha", ana.get("apelido").asText());
        assertEquals("2000-05-10", ana.get("dataNascimento").asText());
        assertEquals("Naruto", ana.get("animeFavorito").asText());
        assertEquals(0, ana.get("numeroCurtidas").asInt());
        // Only one user exists at this point, so the single-row query reads Ana's stored senha,
        // which must differ from the plain text.
        assertNotEquals(SENHA, jdbcTemplate.queryForObject("SELECT senha FROM usuario", String.class));

        ResponseEntity<JsonNode> nomeEmBranco = rest.postForEntity("/usuarios",
                Map.of("nome", " ", "email", "bia@anicrescer.test", "senha", SENHA), JsonNode.class);
        assertEquals(400, nomeEmBranco.getStatusCodeValue());

        // A repeated e-mail with otherwise valid data fails on the duplicate check, not on
        // validation.
        assertBadRequest(rest.postForEntity("/usuarios", Map.of("nome", "Outra Ana", "email", "ana@anicrescer.test", "senha", "outra"),
                JsonNode.class), "Já existe um usuário com este e-mail.");
    }

    @Test
    void loginDevolveOUsuarioDasCredenciaisERecusaSenhaErradaOuAusente() {
        Conta ana = registrar("Ana");
        // Bia is registered too, so /login must pick Ana by her credentials rather than return the
        // only user.
        registrar("Bia");

        ResponseEntity<JsonNode> login = ana.rest().postForEntity("/login", null, JsonNode.class);
        assertEquals(200, login.getStatusCodeValue());
        assertEquals(ana.id(), login.getBody().get("id").asLong());
        assertEquals(ana.email(), login.getBody().get("email").asText());

        // A wrong password, no credentials at all, and a protected GET without credentials each
        // get 401 from HTTP Basic.
        assertEquals(401, rest.withBasicAuth(ana.email(), "errada").postForEntity("/login", null, JsonNode.class).getStatusCodeValue());
        assertEquals(401, rest.postForEntity("/login", null, JsonNode.class).getStatusCodeValue());
        assertEquals(401, rest.getForEntity("/usuario", JsonNode.class).getStatusCodeValue());
    }

    @Test
    void meDevolveOUsuarioLogado() {
        // Ana registers first so that Bia's id is 2, which shows /usuarios/me answers for the
        // caller rather than the first user.
        registrar("Ana");
        Conta bia = registrar("Bia");

        JsonNode me = get(bia, "/usuarios/me");

        assertEquals(bia.id(), me.get("id").asLong());
        assertEquals("Bia", me.get("nome").asText());
        assertEquals("Biazinho", me.get("apelido").asText());
    }
}
